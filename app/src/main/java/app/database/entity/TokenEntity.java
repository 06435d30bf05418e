/*
 * Room entity for the token table, keyed by a non-null token string with an optional tokenForChat;
 * equality and hashing cover both fields.
 */
package app.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "token")
public final class TokenEntity {
    public String tokenForChat;
    @PrimaryKey
    @NonNull
    public String token;

    public TokenEntity(String token, String tokenForChat) {
        // Throws on a null token, since token is the NOT NULL primary key.
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
        this.tokenForChat = tokenForChat;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TokenEntity) {
                TokenEntity tokenEntity = (TokenEntity) obj;
                // Two entities are equal only when both token and tokenForChat match, and two null
                // tokenForChat values count as a match.
                if (!Intrinsics.areEqual(this.token, tokenEntity.token) || !Intrinsics.areEqual(this.tokenForChat, tokenEntity.tokenForChat)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.token;
        int i = 0;
        // Computes hash(token)*31 + hash(tokenForChat), counting a null tokenForChat as 0, so
        // equal entities hash alike.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.tokenForChat;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TokenEntity(token=");
        builder.append(this.token);
        builder.append(", tokenForChat=");
        builder.append(this.tokenForChat);
        builder.append(")");
        return builder.toString();
    }
}
