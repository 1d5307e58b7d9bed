/*
 * Turns configuration-related actions from the store's action stream into follow-up actions that
 * form a chain. At startup the stored configuration is read, and a missing one leads to a
 * validation failure that opens the form. A change action is validated, merged into the current
 * configuration and sent as an update; the update is persisted and ends either in a success action
 * or back on the failure-and-form path. Approving or rejecting a cable and changing a table's sort
 * edit the configuration held in state and send an update. Validation and update successes switch
 * the UI language, which rebuilds the tray and dispatches a default-language action. Most emitted
 * actions are linked to their trigger through followingOn.
 */
package de.fenbetia.desktopclient.configuration.effects;

import de.fenbetia.desktopclient.ValueProvider;
import de.fenbetia.desktopclient.access.EntityPermissionState;
import de.fenbetia.desktopclient.actions.ApplicationStartupAction;
import de.fenbetia.desktopclient.cable.actions.ApproveConnectionAction;
import de.fenbetia.desktopclient.cable.actions.PermanentlyRejectConnectionAction;
import de.fenbetia.desktopclient.configuration.ClientConfigurationRepository;
import de.fenbetia.desktopclient.configuration.ClientConfigurationState;
import de.fenbetia.desktopclient.configuration.ClientConfigurationValidator;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationChangeAction;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationFormShowAction;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationIsEmptyAction;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationUpdateAction;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationUpdateSuccessAction;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationValidationFailureAction;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationValidationRequestAction;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationValidationSuccessAction;
import de.fenbetia.desktopclient.configuration.actions.TableSortConfigurationUpdateAction;
import de.fenbetia.desktopclient.model.access.EntityPermissionSet;
import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.desktopclient.model.configuration.TableSortConfiguration;
import de.fenbetia.desktopclient.model.dialogs.DialogConfig;
import de.fenbetia.desktopclient.model.validation.ValidationProblem;
import de.fenbetia.desktopclient.model.validation.ValidationResult;
import de.fenbetia.desktopclient.notification.Notification;
import de.fenbetia.desktopclient.notification.actions.NotificationAction;
import de.fenbetia.desktopclient.notification.actions.NotificationDialogAction;
import de.fenbetia.desktopclient.settings.actions.ApplicationSetDefaultLanguageAction;
import de.fenbetia.desktopclient.ui.SystemTrayManager;
import de.fenbetia.desktopclient.ui.lifecycle.StartUpManager;
import de.fenbetia.desktopclient.util.EntityMergeUtils;
import de.fenbetia.desktopclient.util.I18n;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.state.StateSelector;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;
import io.avaje.inject.PostConstruct;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.awt.AWTException;
import java.util.Optional;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class ClientConfigurationEffects extends EffectCreator {

    private static final Logger LOGGER = LoggerFactory.getLogger(ClientConfigurationEffects.class);
    /**
     * Matched as a substring anywhere in an update-success action's topic; a match swaps the
     * success notification text for the reset-cable-list message.
     */
    public static final String TOPIC_PREFIX_RESET_CABLE_LIST = "resetCableList-";

    private final ClientConfigurationValidator clientConfigurationValidator;
    private final ClientConfigurationRepository clientConfigurationRepository;
    private final EntityMergeUtils entityMergeUtils;
    private final SystemTrayManager systemTrayManager;


    /**
     * The store goes to EffectCreator, which supplies the store and actions$ fields used by every
     * effect below.
     */
    public ClientConfigurationEffects(Store store, ClientConfigurationValidator clientConfigurationValidator, ClientConfigurationRepository clientConfigurationRepository, EntityMergeUtils entityMergeUtils, SystemTrayManager systemTrayManager) {
        super(store);
        this.clientConfigurationValidator = clientConfigurationValidator;
        this.clientConfigurationRepository = clientConfigurationRepository;
        this.entityMergeUtils = entityMergeUtils;
        this.systemTrayManager = systemTrayManager;
    }

    /**
     * Registers every effect; it needs the injected collaborators, so it runs after construction.
     * An effect whose flatMap returns Observable.never emits nothing for that action.
     */
    @Override
    @PostConstruct
    public void setup() {

        createEffect("Initialize ClientConfigurationRepository", () -> actions$
                .ofType(ApplicationStartupAction.class)
                .flatMap(action -> {
                    // The flag keeps readConfig from running when initialization has already
                    // failed.
                    boolean hasReadFailure = false;

                    try {
                        // Any exception here is logged and ends this effect's work with a warning
                        // dialog instead of reading the configuration.
                        clientConfigurationRepository.initDefaultLocation();
                    } catch (final Exception e) {
                        LOGGER.error("Could not initialize ClientConfigurationRepository", e);
                        hasReadFailure = true;
                    }

                    if (hasReadFailure) {
                        // Unlike the other outputs of this effect, the warning dialog is not
                        // linked to the startup action with followingOn.
                        return Observable.just(new NotificationDialogAction(new Notification(I18n.$("The configuration for the program could not be read correctly. It may have been created with a newer version. Please contact the technical support."), "warn")));
                    } else {
                        // A stored configuration is only logged and causes no action; an empty
                        // Optional leads to ClientConfigurationIsEmptyAction.
                        final Optional<ClientConfiguration> existingConfiguration = clientConfigurationRepository.readConfig();
                        if (existingConfiguration.isPresent()) {
                            logClientConfigurationValues(existingConfiguration.get());
                            return Observable.never();
                        }
                        return Observable.just(new ClientConfigurationIsEmptyAction().followingOn(action));
                    }
                }));

        createEffect("ClientConfiguration validation failure when it is empty", () -> actions$
                .ofType(ClientConfigurationIsEmptyAction.class)
                .map(action -> {
                    // A fresh default configuration is validated so that the failure action
                    // carries the problems of a blank configuration; the form effect further down
                    // then opens the form with it.
                    final ClientConfiguration config = new ClientConfiguration();
                    final ValidationResult result = clientConfigurationValidator.validate(config);

                    return new ClientConfigurationValidationFailureAction(config, result).followingOn(action);
                }));

        // A valid result leads to a language switch (see the effect at 231), and an invalid one
        // reopens the form through the failure effect.
        createEffect("Validate ClientConfiguration", () -> actions$
                .ofType(ClientConfigurationValidationRequestAction.class)
                .map(action -> {
                    final ClientConfiguration config = action.getEntity();
                    final ValidationResult result = clientConfigurationValidator.validate(config);


                    if (result.isValid()) {
                        return new ClientConfigurationValidationSuccessAction(config)
                                .followingOn(action);
                    } else {
                        return new ClientConfigurationValidationFailureAction(config, result)
                                .followingOn(action);
                    }
                }));

        createEffect("Update ClientConfiguration", () -> actions$
                .ofType(ClientConfigurationUpdateAction.class)
                .map(action -> {
                    final ClientConfiguration config = action.getEntity();
                    // The result is only used on the exception path, where it holds the single
                    // problem built from the exception.
                    final ValidationResult result = new ValidationResult();
                    try {
                        // The notifyUser flag is passed on unchanged, so the success effect knows
                        // whether to show a notification.
                        clientConfigurationRepository.update(config);
                        return new ClientConfigurationUpdateSuccessAction(config, action.notifyUser)
                                .followingOn(action);
                    } catch (final Exception e) {
                        // The persistence error becomes a ValidationProblem whose first and last
                        // arguments are empty strings. This lets a failed write reuse the failure
                        // path, which reopens the form with the configuration that could not be
                        // saved.
                        result.getProblems().add(new ValidationProblem("", e.getMessage(), ""));
                        LOGGER.error("Could not update ClientConfiguration", e);
                        return new ClientConfigurationValidationFailureAction(config, result)
                                .followingOn(action);
                    }

                }));

        // Pairs each change action with the latest configuration state and permission state; the
        // selectors are created once when the effect is built, not once per action.
        createEffect("Change ClientConfiguration", () -> {
            final BehaviorSubject<ClientConfigurationState> configState$ = store.select(new StateSelector<>(ClientConfigurationState.class));
            final BehaviorSubject<EntityPermissionState> entityPermissionState$ = store.select(new StateSelector<>(EntityPermissionState.class));

            // Under withLatestFrom, a change action that arrives before both state streams have
            // emitted is dropped and produces no output.
            return actions$.ofType(ClientConfigurationChangeAction.class)
                    .withLatestFrom(configState$, entityPermissionState$, Triple::of)
                    .map(data -> {
                        try {
                            final ClientConfigurationChangeAction action = data.getLeft();
                            final ClientConfigurationState configState = data.getMiddle();
                            final EntityPermissionState entityPermissionState = data.getRight();
                            final ClientConfiguration config = configState.config;
                            // The permission set is looked up for the configuration currently in
                            // state. If none is found, an error is logged and control falls
                            // through to the failure notification.
                            final Optional<EntityPermissionSet> permissionSet = entityPermissionState.find(config);
                            if (permissionSet.isPresent()) {
                                // Only the fields named in the action are validated against the
                                // incoming entity.
                                final ValidationResult result = clientConfigurationValidator.validate(action.getEntity(), action.getFields());
                                if (result.isValid()) {
                                    // Combines the incoming entity and the current configuration
                                    // over the changed fields, using the permission set; the
                                    // merged result is persisted through the update effect.
                                    final ClientConfiguration mergedConfig = entityMergeUtils.merge(action.getEntity(), config, permissionSet.get(), action.getFields().iterator());
                                    return new ClientConfigurationUpdateAction(mergedConfig, action.notifyUser).followingOn(action);
                                } else {
                                    // The failure carries the configuration from state, not the
                                    // rejected entity, so the form reopens with the stored values.
                                    return new ClientConfigurationValidationFailureAction(config, result).followingOn(action);
                                }
                            } else {
                                LOGGER.error("No permission set for ClientConfiguration not present in state.");
                            }
                        } catch (final Exception e) {
                            // Any exception from the lookup, the validation or the merge is logged
                            // and falls through to the notification below.
                            LOGGER.error(e.getMessage(), e);
                        }
                        // Reached only when no permission set was found or an exception was
                        // thrown; the severity comes from the shared map under the key "error".
                        return new NotificationAction(
                                new Notification(null,
                                        I18n.$("Saving configuration failed."),
                                        ValueProvider.NOTIFICATION_SEVERITY_MAP.get("error")
                                )
                        ).followingOn(data.getLeft());
                    });
        });

        // Every validation failure opens the configuration form with a default DialogConfig,
        // whether it came from an empty startup, a validation request, a failed update or a
        // change.
        createEffect("Show Form on ClientConfigurationValidationFailureAction", () -> actions$
                .ofType(ClientConfigurationValidationFailureAction.class)
                .map(action -> new ClientConfigurationFormShowAction(action.getEntity(), new DialogConfig())
                        .followingOn(action)));

        // The language is switched before the notification is decided. With notifyUser false, the
        // inner never emits nothing.
        createEffect("Notify on ClientConfigurationUpdateSuccessAction", () -> actions$
                .ofType(ClientConfigurationUpdateSuccessAction.class)
                .flatMap(action -> {
                    // A tray rebuild failure inside switchLanguage throws out of this mapper,
                    // which RxJava turns into an error on this effect's stream.
                    switchLanguage(action.getEntity().getLanguage());
                    Observable<Action> followUp = Observable.never();
                    if (action.notifyUser) {
                        final Notification notification = createUpdateSuccessNotification(action);
                        followUp = Observable.just(new NotificationAction(notification)
                                .followingOn(action));
                    }
                    return followUp;
                }));

        // The language is applied as soon as validation succeeds, before any update persists the
        // configuration.
        createEffect("Switch language on ClientConfigurationValidationSuccessAction", () -> actions$
                .ofType(ClientConfigurationValidationSuccessAction.class)
                .flatMap(action -> {
                    switchLanguage(action.getEntity().getLanguage());
                    return Observable.never();
                }));

        createEffect("Persist Permanently Reject Cables", () -> actions$
                .ofType(PermanentlyRejectConnectionAction.class)
                .flatMap(action -> {
                    // Reads the current state directly. The path is added to the list that
                    // getBlacklistedPorts returns, and that same configuration object is then sent
                    // in the update.
                    final ClientConfigurationState clientConfigurationState = store.getValue(ClientConfigurationState.class);
                    final ClientConfiguration config = clientConfigurationState.config;
                    // A path already in the list emits nothing, so rejecting the same cable again
                    // causes no extra write. The update is sent with notifyUser true, so a success
                    // notification follows.
                    if (!config.getBlacklistedPorts().contains(action.getSystemPath())) {
                        config.getBlacklistedPorts().add(action.getSystemPath());
                        return Observable.just(new ClientConfigurationUpdateAction(config, true).followingOn(action));
                    }
                    return Observable.never();
                }));

        createEffect("Persist Approved Cables", () -> actions$
                .ofType(ApproveConnectionAction.class)
                .flatMap(action -> {
                    final ClientConfigurationState clientConfigurationState = store.getValue(ClientConfigurationState.class);
                    final ClientConfiguration config = clientConfigurationState.config;
                    // Works like the rejection effect above, but for approved cable ports: a path
                    // already in the list emits nothing, and a new one is added and persisted with
                    // notification.
                    if (!config.getIemCablePorts().contains(action.getSystemPath())) {
                        config.getIemCablePorts().add(action.getSystemPath());
                        return Observable.just(new ClientConfigurationUpdateAction(config, true).followingOn(action));
                    }
                    return Observable.never();
                }));

        createEffect("TableConfiguration Update", () -> {
            final BehaviorSubject<ClientConfigurationState> clientConfigurationState$ =
                    store.select(new StateSelector<>(ClientConfigurationState.class));
            return actions$.ofType(TableSortConfigurationUpdateAction.class)
                    .withLatestFrom(clientConfigurationState$, Pair::of)
                    .map(pair -> {
                        final ClientConfiguration config = pair.getRight().config;
                        final TableSortConfigurationUpdateAction action = pair.getLeft();
                        // The per-table sort entry is looked up by the id from the action, and its
                        // column and direction are overwritten on the object that lookup returns.
                        final TableSortConfiguration configurationFor = config.getSortConfiguration().getConfigurationFor(action.tableSortConfiguration.getId());
                        configurationFor.setSortColumn(action.tableSortConfiguration.getSortColumn());
                        configurationFor.setSortDirectionId(action.tableSortConfiguration.getSortDirectionId());
                        // notifyUser is false, so no notification is shown; the success effect
                        // still runs the language switch.
                        return new ClientConfigurationUpdateAction(config, false).followingOn(action);
                    });
        });

    }

    /**
     * Acts only when I18n reports a change, so passing the current language does nothing. The
     * dispatched tag comes from I18n's current locale, not from the argument.
     */
    public void switchLanguage(final String languageTag) {
        boolean changed = I18n.switchLanguage(languageTag);
        if (changed) {
            try {
                systemTrayManager.build();
            } catch (AWTException e) {
                // A failed tray rebuild is rethrown as a fatal application exception.
                throw new StartUpManager.FatalApplicationException(e);
            }
            store.dispatch(new ApplicationSetDefaultLanguageAction(I18n.getCurrentLocale().toLanguageTag()));
        }
    }

    /**
     * Writes the loaded configuration to the info log; each cable list is joined with commas, and
     * an empty list shows as an empty field.
     */
    private void logClientConfigurationValues(final ClientConfiguration clientConfiguration) {
        //@formatter:off
        final String template = "\n=== ClientConfiguration Values ===" + "\n| Installation ID: {}" + "\n| Flow Data path: {}"
                + "\n| UI language: {}" + "\n| IEM cables: {}" + "\n| Blacklisted cables: {}";
        //@formatter:on

        LOGGER.info(
                template,
                clientConfiguration.getInstallationId(),
                clientConfiguration.getDataPath(),
                clientConfiguration.getLanguage(),
                String.join(",", clientConfiguration.getIemCablePorts()),
                String.join(",", clientConfiguration.getBlacklistedPorts()));
    }

    /**
     * The default text is "Configuration successfully saved."; a topic containing the reset prefix
     * swaps it for the reset-cable-list text.
     */
    private Notification createUpdateSuccessNotification(final ClientConfigurationUpdateSuccessAction action) {
        String message = I18n.$("Configuration successfully saved.");
        if (isFollowingOnResetCableList(action)) {
            message = I18n.$("Reset cable list successful");
        }
        return new Notification(message);
    }

    private boolean isFollowingOnResetCableList(final ClientConfigurationUpdateSuccessAction action) {
        return action.topic.contains(ClientConfigurationEffects.TOPIC_PREFIX_RESET_CABLE_LIST);
    }
}
