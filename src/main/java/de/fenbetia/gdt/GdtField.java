package de.fenbetia.gdt;

import java.time.LocalDate;

/**
 * GDT 2.1 field ids ({@code FK} = Feldkennung) read by the program, each with the type of its value.
 */
public enum GdtField {
    FK_3000("3000", String.class),
    FK_3101("3101", String.class),
    FK_3102("3102", String.class),
    FK_3103("3103", LocalDate.class),
    FK_3110("3110", Integer.class),
    FK_3622("3622", Float.class),
    FK_3623("3623", Float.class),
    FK_8402("8402", String.class);

    private final String id;
    private final Class<?> type;

    GdtField(String id, Class<?> type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public Class<?> getType() {
        return type;
    }
}
