package app.database.dao;

import app.database.entity.DeviceEntity;

import g0.c.k;

import java.util.List;

/**
 * Access to the device table; get reads at most one row.
 */
public interface DeviceDao {
    g0.c.b insert(DeviceEntity deviceEntity);

    k<List<DeviceEntity>> get();
}
