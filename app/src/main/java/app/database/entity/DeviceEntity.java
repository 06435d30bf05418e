/*
 * Room entity for one row of the device table: a primary-key id stored in column id and a nullable
 * fcmToken, with value equality over both fields. Room builds instances through the two-argument
 * constructor, because the other two are marked @Ignore.
 */
package app.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "device")
public final class DeviceEntity {
    @PrimaryKey
    @ColumnInfo(name = "id")
    public final long deviceId;
    public String fcmToken;

    @Ignore
    public DeviceEntity() {
        // mask 3 is binary 11, so both defaults apply and this yields id 1 with a null fcmToken.
        this(0, null, 3);
    }

    public DeviceEntity(long deviceId, String fcmToken) {
        this.deviceId = deviceId;
        this.fcmToken = fcmToken;
    }

    @Ignore
    // Bits of mask select which arguments fall back to their defaults
    public DeviceEntity(long deviceId, String fcmToken, int mask) {
        // Bit 1 replaces deviceId with 1 and bit 2 replaces fcmToken with null; a clear bit keeps
        // the passed value, so mask 2, for example, keeps the id.
        deviceId = (mask & 1) != 0 ? 1 : deviceId;
        fcmToken = (mask & 2) != 0 ? null : fcmToken;
        this.deviceId = deviceId;
        this.fcmToken = fcmToken;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DeviceEntity) {
                DeviceEntity deviceEntity = (DeviceEntity) obj;
                if (this.deviceId != deviceEntity.deviceId || !Intrinsics.areEqual(this.fcmToken, deviceEntity.fcmToken)) {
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
        // Folds the 64-bit id into an int; for id 1 and a null token the result is 1*31 + 0 = 31.
        int idHash = (int) (this.deviceId ^ (this.deviceId >>> 32));
        String str = this.fcmToken;
        return (str != null ? str.hashCode() : 0) + (idHash * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("DeviceEntity(id=");
        builder.append(this.deviceId);
        builder.append(", fcmToken=");
        builder.append(this.fcmToken);
        builder.append(")");
        return builder.toString();
    }
}
