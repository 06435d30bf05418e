/*
 * An ApiRepository with no additions; it only hands the token DAO to the base constructor.
 */
package app.data.repository;

import app.database.dao.TokenDao;

public final class DefaultApiRepository extends ApiRepository {
    public DefaultApiRepository(TokenDao tokenDao) {
        super(tokenDao);
    }
}
