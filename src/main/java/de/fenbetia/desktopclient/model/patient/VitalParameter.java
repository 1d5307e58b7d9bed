/*
 * Embedded vital data for a patient: birth date, sex, weight and height, all nullable. It also
 * exposes a derived age that is not serialized. For JSON, sex is written through getJsonSex as a
 * plain key and falls back to UNDEFINED when unset.
 */
package de.fenbetia.desktopclient.model.patient;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import de.fenbetia.desktopclient.access.AccessControl;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

@Embeddable
public class VitalParameter {
    @AccessControl
    private LocalDate dateOfBirth;
    @AccessControl
    private Sex sex;
    @AccessControl
    private Integer weight;
    @AccessControl
    private Integer height;

    public LocalDate getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(LocalDate dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    @JsonIgnore
    public Integer getAge() {
        return dateOfBirth != null ? Long.valueOf(ChronoUnit.YEARS.between(dateOfBirth, LocalDate.now())).intValue() : null;
    }


    @Embedded
    public Sex getSex() {
        return sex;
    }

    public void setSex(Sex sex) {
        this.sex = sex;
    }

    /**
     * Writes the "sex" JSON property as the key string. A null sex is written as Sex.UNDEFINED
     * instead of null.
     */
    @JsonGetter("sex")
    public String getJsonSex() {
        return this.sex != null ? this.sex.getKey() : Sex.UNDEFINED;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }
}
