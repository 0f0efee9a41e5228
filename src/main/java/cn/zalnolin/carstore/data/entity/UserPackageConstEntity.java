/*
 * Keeps one UserPackageEntity and one PackageEntity in static fields, so every caller in the JVM
 * shares the same values; each setter replaces the stored value, and the getters return null until
 * it is set.
 */
package cn.zalnolin.carstore.data.entity;

public class UserPackageConstEntity {
    public static UserPackageEntity userPackageEntity;
    public static PackageEntity packageEntity;

    public static void setUserPackageEntity(UserPackageEntity userPackageEntity) {
        UserPackageConstEntity.userPackageEntity = userPackageEntity;
    }
    public static void setPackageEntity(PackageEntity packageEntity) {
        UserPackageConstEntity.packageEntity = packageEntity;
    }

   public static UserPackageEntity getUserPackageEntity() {
        return userPackageEntity;
    }

    public static PackageEntity getPackageEntity() {
        return packageEntity;
    }
}
