/*
 * Opens the job repository whenever the configured data path changes and reports the outcome.
 * Validation-success and update-success configuration actions with a non-null data path go through
 * tryToChangeDataPath, which emits a JobDepositBoxInitializeAction only when the resolved
 * repository path differs from the current one, or a failure action when resolving throws. The
 * initialize effect pairs that action with the latest client configuration, calls init on the
 * repository with the installation id and resolved path, and answers with a success action
 * carrying the database id or with a failure action. Failure actions are turned into an error
 * notification dialog.
 */
package de.fenbetia.desktopclient.job.effects;

import de.fenbetia.desktopclient.ValueProvider;
import de.fenbetia.desktopclient.configuration.ClientConfigurationState;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationUpdateSuccessAction;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationValidationSuccessAction;
import de.fenbetia.desktopclient.job.JobRepository;
import de.fenbetia.desktopclient.job.actions.JobDepositBoxInitializeAction;
import de.fenbetia.desktopclient.job.actions.JobDepositBoxInitializeFailureAction;
import de.fenbetia.desktopclient.job.actions.JobDepositBoxInitializeSuccessAction;
import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.desktopclient.notification.Notification;
import de.fenbetia.desktopclient.notification.actions.NotificationDialogAction;
import de.fenbetia.desktopclient.util.I18n;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;
import io.avaje.inject.PostConstruct;
import io.reactivex.rxjava3.core.Observable;

import java.nio.file.Paths;
import java.util.Objects;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class JobDepositBoxInitializationEffects extends EffectCreator {

  private static final Logger LOGGER = LoggerFactory.getLogger(JobDepositBoxInitializationEffects.class);

  /**
   * Shared by all effects here: init changes which repository is open, and pathChanged compares
   * against it, so a path equal to the open one causes no re-initialization.
   */
  private final JobRepository jobRepository;

  /**
   * Initializes this Service.
   *
   * @param store     the Store
   * @param jobRepository the JobDepositBox instance to initialize
   */
  public JobDepositBoxInitializationEffects(
      Store store,
      JobRepository jobRepository) {

    super(store);
    this.jobRepository = jobRepository;
  }

  @PostConstruct
  @Override
  public void setup() {

    // Null entities are filtered first so getDataPath is never called on null, then a null data
    // path is filtered before it can reach Paths.get.
    createEffect(
        // description
        "Init DepositBox Initialization on ClientConfiguration Validation Success",
        () -> actions$
            .ofType(ClientConfigurationValidationSuccessAction.class)
            .filter(action -> Objects.nonNull(action.getEntity()))
            .filter(action -> Objects.nonNull(action.getEntity().getDataPath()))
            .flatMap(
                action -> tryToChangeDataPath(action, action.getEntity())
            ));

    // Handle data path changes
    createEffect(
        // description
        "Init DepositBox Initialization on ClientConfiguration Update",
        () -> actions$
            .ofType(ClientConfigurationUpdateSuccessAction.class)
            .filter(action -> Objects.nonNull(action.getEntity()))
            .filter(action -> Objects.nonNull(action.getEntity().getDataPath()))
            .flatMap(
                action -> tryToChangeDataPath(action, action.getEntity())
            ));

    // Initialize deposit box on load
    createEffect(
        // description
        "Initialize DepositBox",
        () -> {
          // select state
          Observable<ClientConfigurationState> clientConfigurationState$ = store
              .select(ClientConfigurationState.class);

          // If no ClientConfigurationState has been emitted yet, withLatestFrom drops the
          // initialize action and neither success nor failure is reported.
          return actions$
              .ofType(JobDepositBoxInitializeAction.class)
              .withLatestFrom(clientConfigurationState$, Pair::of)
              .map(data -> {
                JobDepositBoxInitializeAction action = data.getLeft();
                ClientConfigurationState clientConfigurationState = data.getRight();
                String installationId = clientConfigurationState.config.getInstallationId();

                LOGGER.info(
                    "Initialize DepositBox on Application Startup: {} {} {}",
                    installationId,
                    action.path,
                    this);

                // Any exception from resolving the path or from init is caught and mapped to a
                // failure action, so the stream keeps running and later initialize actions are
                // still handled.
                try {
                  jobRepository.init(
                      installationId,
                      jobRepository.getRepositoryPath(Paths.get(action.path))
                  );
                  // Runs only after init returned, so the logged database id and path belong to
                  // the newly opened repository.
                  logJobDepositBoxValues();
                  return new JobDepositBoxInitializeSuccessAction(
                      jobRepository.getDatabaseId()).followingOn(action);
                } catch (Exception e) {
                  LOGGER.error("Failed to initialize DepositBox", e);
                  return new JobDepositBoxInitializeFailureAction()
                      .followingOn(action);
                }
              });
        });

    // error handling with notification
    createEffect(
        // description
        "Failed to initialize JobDepositBox",
        () -> actions$
            .ofType(JobDepositBoxInitializeFailureAction.class)
            .map(action -> {
              String title = I18n.$("Failed to access job data");

              String message = I18n.$(
                  "An unexpected error while accessing job data occurred. "
                      + "If the problem persists please contact technical support for assistance.");

              // Looked up by the "error" key; if the map holds no such key the notification gets a
              // null severity.
              var severity = ValueProvider.NOTIFICATION_SEVERITY_MAP
                  .get("error");
              Notification notification = new Notification(title, message, severity);
              return new NotificationDialogAction(notification).followingOn(action);
            }));
  }

  /**
   * Starts from Observable.never(), so an unchanged path makes the calling flatMap produce no
   * action. Example: a configured path resolving to the currently open repository path gives
   * pathChanged false and nothing is emitted; a path that throws while resolving yields a failure
   * action instead.
   */
  private Observable<? extends Action> tryToChangeDataPath(
      Action action,
      ClientConfiguration clientConfiguration
  ) {

    String dataPath = clientConfiguration.getDataPath();
    Observable<? extends Action> result = Observable.never();

    try {
      if (jobRepository.pathChanged(jobRepository.getRepositoryPath(Paths.get(dataPath)))) {
        result = Observable.just(new JobDepositBoxInitializeAction(dataPath)
            .followingOn(action));
      }
    } catch (Exception e) {
      LOGGER.error("Invalid path for Flow data: {}", dataPath, e);
      result = Observable.just(new JobDepositBoxInitializeFailureAction()
          .followingOn(action));
    }

    return result;
  }

  /**
   * Called only after a successful init; the placeholders take the database id and the repository
   * path in that order.
   */
  private void logJobDepositBoxValues() {
    String template = "\n" +
        "=== JobDepositBox Values ===\n" +
        "| Database ID: {}\n" +
        "| Database Path: {}";
    LOGGER.info(template, jobRepository.getDatabaseId(), jobRepository.getPath());
  }
}
