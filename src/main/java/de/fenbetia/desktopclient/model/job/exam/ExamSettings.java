/*
 * Generic container for an exam's type key and its ordered list of phases. T lets subclasses
 * narrow the phase type, as AbpmExamSettings does with AbpmExamPhase. Jackson reads "__type" to
 * pick a subclass. Both constructors start with an empty mutable ArrayList, so subclass
 * constructors can add default phases right after calling super.
 */
package de.fenbetia.desktopclient.model.job.exam;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import de.fenbetia.desktopclient.access.AccessControl;

import jakarta.persistence.Embeddable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Embeddable
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "__type")
@com.fasterxml.jackson.annotation.JsonSubTypes({
        @com.fasterxml.jackson.annotation.JsonSubTypes.Type(value = AbpmExamSettings.class),
        @com.fasterxml.jackson.annotation.JsonSubTypes.Type(value = EcgExamSettings.class)
})
public class ExamSettings<T extends ExamPhase> implements Serializable {

    protected String examType;
    // getPhases returns this live list, so callers that add to or remove from it change the
    // settings directly. setPhases replaces the reference outright.
    @AccessControl
    protected List<T> phases;

    public ExamSettings() {
        phases = new ArrayList<>();
    }

    public ExamSettings(@JsonProperty("examType") String examType) {
        this.phases = new ArrayList<>();
        this.examType = examType;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public List<T> getPhases() {
        return phases;
    }

    public void setPhases(List<T> phases) {
        this.phases = phases;
    }
}
