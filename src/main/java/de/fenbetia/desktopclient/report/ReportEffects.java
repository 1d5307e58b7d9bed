/*
 * Registers two effects on the store. The first follows the client configuration and passes each
 * new, non-empty data path to ReportService, which stores reports below it. The second turns each
 * JobReportCreate into a PDF/A report, records the report file name on the job and emits
 * JobReportCreateSuccess. Any exception is logged and answered with JobReportCreateFailure plus an
 * error notification.
 */
package de.fenbetia.desktopclient.report;

import de.fenbetia.desktopclient.ValueProvider;
import de.fenbetia.desktopclient.configuration.ClientConfigurationState;
import de.fenbetia.desktopclient.job.actions.JobReportCreate;
import de.fenbetia.desktopclient.job.actions.JobReportCreateFailure;
import de.fenbetia.desktopclient.job.actions.JobReportCreateSuccess;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.notification.Notification;
import de.fenbetia.desktopclient.notification.actions.NotificationAction;
import de.fenbetia.desktopclient.service.StaticContentInterceptor;
import de.fenbetia.desktopclient.util.I18n;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;
import io.avaje.inject.PostConstruct;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.nio.file.Path;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class ReportEffects extends EffectCreator {
    private static final Logger LOGGER = LoggerFactory.getLogger(ReportEffects.class);
    private final ReportService reportService;
    private final StaticContentInterceptor staticContentInterceptor;

    public ReportEffects(Store store, ReportService reportService, StaticContentInterceptor staticContentInterceptor) {
        super(store);
        this.reportService = reportService;
        this.staticContentInterceptor = staticContentInterceptor;
    }

    @Override
    @PostConstruct
    public void setup() {
        // A null data path becomes an empty string and is then filtered out, so ReportService
        // keeps its previous path until a real one is configured. distinctUntilChanged drops
        // repeated emissions of the same path, so state updates that leave the path unchanged do
        // not set it again.
        createEffect("Keep the report storage directory below the configured data path.",
                () -> store.select(ClientConfigurationState.class)
                        .map(state -> Objects.toString(state.config.getDataPath(), ""))
                        .filter(dataPath -> !dataPath.isEmpty())
                        .distinctUntilChanged()
                        .flatMapMaybe(dataPath -> {
                            reportService.setDataPath(Path.of(dataPath));
                            // Setting the path is a side effect only; the empty Maybe dispatches
                            // nothing.
                            return Maybe.<Action>empty();
                        })
        );

        // one report after the other: the PDF renderer prints through a single page slot
        createEffect("Create the PDF/A report of a job.",
                () -> actions$
                        .ofType(JobReportCreate.class)
                        .concatMap(action -> {
                            Job job = action.getEntity();
                            try {
                                Path report = reportService.createReport(job, ReportService.ReportFormat.PDF_A);
                                // This mutates the job object from the action: the job keeps only
                                // the file name, while the success action carries the full path.
                                job.setReportDocumentFileName(report.getFileName().toString());
                                return Observable.<Action>just(
                                        new JobReportCreateSuccess(job, report.toString()).followingOn(action));
                            } catch (Exception e) {
                                LOGGER.error("Report of job {} could not be created", job.getId(), e);
                                Notification notification = new Notification(null,
                                        I18n.$("The report could not be created."),
                                        ValueProvider.NOTIFICATION_SEVERITY_MAP.get("error"));
                                // Both failure actions are linked to the triggering action through
                                // followingOn.
                                return Observable.<Action>fromArray(
                                        new JobReportCreateFailure().followingOn(action),
                                        new NotificationAction(notification).followingOn(action));
                            }
                        })
        );
    }
}
