/*
 * Holds the permissions for one entity, with rights on the entity itself and rights per field. Its
 * id is never stored; it is built as "type-id" from entityType and entityId, and setId splits it
 * again at the first dash. The lock token and lock reason are transient, so JPA does not persist
 * them.
 */
package de.fenbetia.desktopclient.model.access;

import com.fasterxml.jackson.annotation.JsonProperty;

import de.fenbetia.rx.state.IEntity;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Entity;
import jakarta.persistence.Transient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

@Entity
public class EntityPermissionSet implements IEntity {

    @Transient
    private String lockToken;

    @Transient
    private String lockReason;

    private String entityId;
    private String entityType;

    private List<String> entityPermissions = new ArrayList<>();

    private List<FieldPermission> fieldPermissions = new ArrayList<>();

    /**
     * Takes the combined "type-id" form and splits it through setId.
     */
    public EntityPermissionSet(@JsonProperty String id) {
        setId(id);
    }

    public EntityPermissionSet(String entityType, String entityId) {
        this.entityType = entityType;
        this.entityId = entityId;
    }

    @Override
    public String getId() {
        // Never returns null; with both parts null the result is "null-null".
        return id(entityType, entityId);
    }

    /**
     * Uses the simple class name as the type, so the same entity always maps to the same
     * permission-set id.
     */
    public static String id(IEntity entity) {
        return id(entity.getClass().getSimpleName(), entity.getId());
    }

    private static String id(String entityType, String entityId) {
        return "%s-%s".formatted(entityType, entityId);
    }

    /**
     * Splits at the first dash, so the type must not contain one while the entity id may:
     * "Job-a-b" gives type "Job" and id "a-b". An id without a dash leaves both fields unchanged.
     */
    public void setId(String id) {
        var firstDashIndex = id.indexOf('-');

        if ( firstDashIndex != -1 ) {
            this.entityType = id.substring(0, firstDashIndex);
            this.entityId = id.substring(firstDashIndex+1);
        }
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public List<FieldPermission> getFieldPermissions() {
        return fieldPermissions;
    }

    public void setFieldPermissions(List<FieldPermission> fieldAccess) {
        this.fieldPermissions = fieldAccess;
    }

    public List<String> getEntityPermissions() {
        return entityPermissions;
    }

    public void setEntityPermissions(List<String> entityPermissions) {
        this.entityPermissions = entityPermissions;
    }

    public String getLockToken() {
        return lockToken;
    }

    public void setLockToken(String lockToken) {
        this.lockToken = lockToken;
    }

    public String getLockReason() {
        return lockReason;
    }

    public void setLockReason(String lockReason) {
        this.lockReason = lockReason;
    }

    /**
     * Right names used both in entityPermissions and in each field's permission set.
     */
    static public class Permission {
        public static final String READ = "READ";
        public static final String WRITE = "WRITE";
        public static final String DELETE = "DELETE";
    }

    /**
     * One field name and the rights granted on it, stored inline in the owning entity.
     */
    @Embeddable
    static public class FieldPermission implements Serializable {
        private String name;
        private Set<String> permissions;

        public FieldPermission() {
        }

        public FieldPermission(String name, String... accessRight) {
            this.name = name;
            // Set.of throws on a duplicate or null right, and the copy makes the set mutable.
            this.permissions = new LinkedHashSet<>(Set.of(accessRight));
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Set<String> getPermissions() {
            return permissions;
        }

        public void setPermissions(Set<String> permissions) {
            this.permissions = permissions;
        }

    }
}
