package app.database.entity;

import t.z.c.i;

/**
 * One row of the device table; equality and hashing cover both id and fcmToken.
 */
public final class DeviceEntity {
    public final long deviceId;
    public String fcmToken;

    public DeviceEntity() {
        // Mask 3 sets both default bits, giving id 1 and a null fcmToken, not id 0.
        this(0, null, 3);
    }

    public DeviceEntity(long deviceId, String fcmToken) {
        this.deviceId = deviceId;
        this.fcmToken = fcmToken;
    }

    // Bits of mask select which arguments fall back to their defaults
    public DeviceEntity(long deviceId, String fcmToken, int mask) {
        // Bit 1 replaces deviceId with 1 and bit 2 replaces fcmToken with null; for example mask 2
        // keeps the given id.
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
                if (this.deviceId != deviceEntity.deviceId || !i.a(this.fcmToken, deviceEntity.fcmToken)) {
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
        // Folds the 64-bit id into an int the same way Long.hashCode does.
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
