package app.database.dao;

import app.database.entity.TokenEntity;

import g0.c.k;

import java.util.List;

/**
 * deleteAll does its work during the call; insert and getTokens hand back deferred results.
 */
public interface TokenDao {
    void deleteAll();

    g0.c.b insert(TokenEntity tokenEntity);

    k<List<TokenEntity>> getTokens();
}
