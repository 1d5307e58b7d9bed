package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

/**
 * Action to announce a progress update on the reading progress.
 *
 * NOTICE: Deprecated
 */
@Action("[Device] Read Measurements Progress")
@Deprecated
public class ReadMeasurementsProgressAction extends SharedAction {
    public String connectionUuid;

    /**
     * Boxed Float, so it is null after the no-argument constructor, and no range is enforced here.
     */
    public Float progress;

    public ReadMeasurementsProgressAction() {

    }

    public ReadMeasurementsProgressAction(String connectionUuid, Float progress) {
        this.connectionUuid = connectionUuid;
        this.progress = progress;
    }
}
