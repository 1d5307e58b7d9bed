/*
 * JPA entity for one patient, keyed by patientIdentifier, that embeds master data and vital
 * parameters. Both embedded parts are created eagerly, so a new instance never returns null for
 * them unless a setter stores null.
 */
package de.fenbetia.desktopclient.model.patient;

import de.fenbetia.desktopclient.access.AccessControl;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;

@Entity
public class PatientData {
    @AccessControl
    private String patientIdentifier;
    @AccessControl
    private MasterData masterData = new MasterData();
    @AccessControl
    private VitalParameter vitalParameter = new VitalParameter();

    @Id
    public String getPatientIdentifier() {
        return patientIdentifier;
    }

    public void setPatientIdentifier(String patientIdentifier) {
        this.patientIdentifier = patientIdentifier;
    }

    @Embedded
    public MasterData getMasterData() {
        return masterData;
    }

    public void setMasterData(MasterData masterData) {
        this.masterData = masterData;
    }

    @Embedded
    public VitalParameter getVitalParameter() {
        return vitalParameter;
    }

    public void setVitalParameter(VitalParameter vitalParameter) {
        this.vitalParameter = vitalParameter;
    }
}
