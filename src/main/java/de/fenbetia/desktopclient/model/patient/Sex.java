/*
 * Value type for a patient's sex, pairing a string key with an integer index. Only the key is
 * written to JSON.
 */
package de.fenbetia.desktopclient.model.patient;

import com.fasterxml.jackson.annotation.JsonValue;

import de.fenbetia.desktopclient.ValueProvider;

public class Sex {

    public static final String UNDEFINED = "sex.undefined";
    public static final String MALE = "sex.male";
    public static final String FEMALE = "sex.female";

    private String key;
    private int index;

    public Sex(String key, int index) {
        this.key = key;
        this.index = index;
    }

    /**
     * Fills the index by looking up key in ValueProvider.SEX_TYPES and copying that entry's index.
     * The key therefore has to be one that SEX_TYPES resolves.
     */
    public Sex(String key) {
        this.key = key;
        this.index = ValueProvider.SEX_TYPES.get(key).getIndex();
    }

    /**
     * Delegates to the key-only constructor with UNDEFINED, so it also depends on the SEX_TYPES
     * lookup.
     */
    public Sex() {
        this(UNDEFINED);
    }

    @JsonValue
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
