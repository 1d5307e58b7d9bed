package de.fenbetia.desktopclient.util;

import de.fenbetia.desktopclient.model.access.EntityPermissionSet;

import io.avaje.inject.Component;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class EntityMergeUtils {


    private static final Logger LOGGER = LoggerFactory.getLogger(EntityMergeUtils.class);

    private static final Pattern PERIOD_SPLIT_PATTERN = Pattern.compile("\\.");

    /**
     * Merges fields from {@code modified} into {@code target} according to {@code permissionSet} of the target with supports for nested fields.
     *
     * @param modified      The modified object containing new values.
     * @param target        The target object to update.
     * @param permissionSet The permission set of the target entity.
     * @param fields        Names of the fields (including nested fields) to merge.
     * @param <T>           The type of the object.
     * @return The updated target object.
     */
    public <T> T merge(T modified, T target, EntityPermissionSet permissionSet, Iterator<String> fields) {
        // A field is written only if it exists on target and its permissions contain "WRITE". The
        // value from modified is written even when null, so a null there clears the target.
        fields.forEachRemaining(field -> {
            // Presence is checked against declared fields, while reading and writing go through
            // public getters and setters. A field can pass this check and still fail in the
            // accessors.
            if (isFieldPresent(target, field)) {
                List<String> permissions = getPermissions(permissionSet, field);
                if (permissions.contains("WRITE")) {
                    Object newValue = getNestedProperty(modified, field);
                    setNestedProperty(target, field, newValue);
                }
            } else {
                LOGGER.debug("Field {} skipped for merge. Add @AccessControl if merge wanted.", field);
            }
        });
        return target;
    }


    /**
     * Get all permissions for a specific field in the permission set, or entity permissions if none found
     *
     * @param permissionSet The permission set of the entity
     * @param field         The field name to get permissions for
     * @return The list of permissions for the field
     */
    private List<String> getPermissions(EntityPermissionSet permissionSet, String field) {
        // The full path is matched exactly, e.g. "address.city". A field-level entry wins over
        // entity permissions even when its list lacks WRITE, and only the first entry with that
        // name counts.
        Optional<EntityPermissionSet.FieldPermission> fieldPermission = permissionSet.getFieldPermissions().stream().filter(f -> f.getName().equals(field)).findFirst();
        return fieldPermission.map(f -> f.getPermissions().stream().toList()).orElse(permissionSet.getEntityPermissions());
    }


    /**
     * Gets the value of a nested property using reflection.
     *
     * @param obj  The object.
     * @param path The property path (e.g., "address.city").
     * @return The value of the property, or null if any part of the path is null.
     */
    private Object getNestedProperty(Object obj, String path) {
        Object current = obj;
        // For example, "address.city" gives ["address", "city"], read as getAddress() then
        // getCity().
        String[] parts = PERIOD_SPLIT_PATTERN.split(path);

        for (String part : parts) {
            // A null along the path yields null, which merge then writes into the target.
            if (current == null) {
                return null;
            }
            try {
                // Find and invoke the getter method
                Method getter = findGetter(current.getClass(), part);
                current = getter.invoke(current);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                // Log the error for debugging and stop, so no value is written into the target
                LOGGER.error("Cannot read property '" + part + "' from " + current.getClass(), e);
                // Throwing ends the whole merge; fields merged before this one stay written.
                throw new EntityMergeUtilsException("Cannot read property '" + part + "' from " + current.getClass(), e);
            }
        }
        return current;
    }

    /**
     * Sets the value of a nested property using reflection.
     *
     * @param target The target object.
     * @param path   The property path (e.g., "address.city").
     * @param value  The value to set.
     */
    private void setNestedProperty(Object target, String path, Object value) throws EntityMergeUtilsException {
        String[] parts = PERIOD_SPLIT_PATTERN.split(path);
        // split drops trailing empty strings, so a path made only of periods gives no parts.
        if (parts.length == 0) {
            return;
        }

        Object currentObject = target;
        for (int i = 0; i < parts.length - 1; i++) {
            String part = parts[i];
            // A null intermediate object is an error here; a null owner of the last field is
            // skipped below.
            if (currentObject == null) {
                throw new EntityMergeUtilsException("Intermediate object for '" + part + "' is null");
            }
            try {
                // Use getter to navigate nested objects
                Method getter = findGetter(currentObject.getClass(), part);
                currentObject = getter.invoke(currentObject);
            } catch (Exception e) {
                throw new EntityMergeUtilsException("Cannot navigate to '" + part + "' on " + currentObject.getClass(), e);
            }
        }

        if (currentObject == null) {
            // This is the intermediate object, and it's null, so we can't set the final property.
            // This also indicates an issue, but we'll stop here.
            return;
        }

        String lastField = parts[parts.length - 1];
        try {
            // Takes the first public one-argument method named setX, whatever its parameter type.
            // A value of the wrong type makes invoke throw IllegalArgumentException, which is not
            // caught here.
            Method setter = findSetter(currentObject.getClass(), lastField);
            if (setter != null) {
                setter.invoke(currentObject, value);
            } else {
                throw new EntityMergeUtilsException("Setter for field " + lastField + " missing");
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new EntityMergeUtilsException("Cannot set property '" + lastField + "' on " + currentObject.getClass(), e);
        }
    }


    /**
     * For example, "active" tries getActive() first, then isActive(). If neither public
     * no-argument method exists, the NoSuchMethodException from the isX lookup is thrown.
     */
    private Method findGetter(Class<?> clazz, String fieldName) throws NoSuchMethodException {
        String capitalized = capitalize(fieldName);
        String getterName = "get" + capitalized;
        String booleanGetter = "is" + capitalized;
        try {
            return clazz.getMethod(getterName);
        } catch (NoSuchMethodException e) {
            return clazz.getMethod(booleanGetter);
        }
    }

    /**
     * With overloads, whichever match getMethods lists first is used, and that order is
     * unspecified.
     */
    private Method findSetter(Class<?> clazz, String fieldName) {
        String capitalized = capitalize(fieldName);
        String setterName = "set" + capitalized;
        for (Method method : clazz.getMethods()) {
            if (method.getName().equals(setterName) && method.getParameterCount() == 1) {
                return method;
            }
        }
        return null;
    }

    /**
     * Checks if a nested field exists in the object using reflection.
     *
     * @param target          The target object whose field presence is to be checked
     * @param nestedFieldPath The path of the field, e.g., "address.city" or "name"
     * @return true if every field along the path exists and every intermediate object is not null, false otherwise
     */
    private boolean isFieldPresent(Object target, String nestedFieldPath) {
        // Null or empty paths count as absent, so merge skips them.
        if (target == null || nestedFieldPath == null || nestedFieldPath.isEmpty()) {
            return false;
        }

        try {
            String[] parts = PERIOD_SPLIT_PATTERN.split(nestedFieldPath);
            Object currentObject = target;

            for (String part : parts) {
                if (currentObject == null) {
                    return false;
                }

                // Use field lookup that includes superclasses
                Field field = getFieldIncludingSuperclasses(currentObject.getClass(), part);
                if (field == null) {
                    return false;
                }

                // Make field accessible if needed
                field.setAccessible(true);
                currentObject = field.get(currentObject);
                field.setAccessible(false);
            }

            return true;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Finds a field by name, searching through the entire class hierarchy.
     *
     * @param clazz     The class to search
     * @param fieldName The name of the field to find
     * @return The Field object, or null if not found
     */
    private Field getFieldIncludingSuperclasses(Class<?> clazz, String fieldName) {
        while (clazz != null) {
            try {
                // The nearest declaration wins, so a subclass field hides a superclass field of
                // the same name.
                return clazz.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
            }
        }
        return null;
    }


    private String capitalize(String s) {
        // Expects a non-empty name, e.g. "city" gives "City"; an empty name throws
        // StringIndexOutOfBoundsException.
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /**
     * Unchecked, so it can leave the forEachRemaining lambda in merge, which stops the loop.
     */
    public static class EntityMergeUtilsException extends RuntimeException {
        public EntityMergeUtilsException(String message) {
            super(message);
        }

        public EntityMergeUtilsException(String message, Throwable cause) {
            super(message, cause);
        }

    }
}
