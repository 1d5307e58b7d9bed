/*
 * Validates form data whenever a ClientConfigurationFormValidationAction arrives, using the full
 * validator on the action's entity. An invalid result emits a failure action carrying the entity
 * and its problems; a valid one emits a success action with no payload. Each result is linked to
 * its triggering action through followingOn, and setup registers the effect after construction.
 */
package de.fenbetia.desktopclient.configuration.effects;

import de.fenbetia.desktopclient.configuration.ClientConfigurationValidator;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationFormValidationAction;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationFormValidationFailureAction;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationFormValidationSuccessAction;
import de.fenbetia.desktopclient.model.validation.ValidationResult;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;
import io.avaje.inject.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class ClientConfigurationValidationEffects extends EffectCreator {

    private static final Logger LOGGER = LoggerFactory.getLogger(ClientConfigurationValidationEffects.class);

    private final ClientConfigurationValidator clientConfigurationValidator;


    public ClientConfigurationValidationEffects(final Store store, final ClientConfigurationValidator clientConfigurationValidator) {
        super(store);
        this.clientConfigurationValidator = clientConfigurationValidator;
    }


    @Override
    @PostConstruct
    public void setup() {
        LOGGER.debug("setup validation effects");
        createEffect("Validate data", () -> actions$
                .ofType(ClientConfigurationFormValidationAction.class)
                .map(action -> {
                    LOGGER.debug("Validating client configuration.");
                    // Runs the same full validate call used by the validation effects in
                    // ClientConfigurationEffects, not the field-limited overload.
                    final ValidationResult validationResult = clientConfigurationValidator.validate(action.getEntity());
                    if (!validationResult.isValid()) {
                        return new ClientConfigurationFormValidationFailureAction(action.getEntity(), validationResult).followingOn(action);
                    }
                    // The success action carries neither the entity nor the result; only its
                    // followingOn link ties it to the request.
                    return new ClientConfigurationFormValidationSuccessAction().followingOn(action);
                })
        );
    }
}
