/*
 * Turns each GDT configuration form validation request into exactly one result action. The effect
 * registered at setup listens on the action stream for validation requests and runs the injected
 * validator on the entity carried by the request. It then emits either a success or a failure
 * action, linked to the request through followingOn. The validator's result object is handed to
 * the failure action so later handlers can read what failed.
 */
package de.fenbetia.desktopclient.gdt.effects;

import de.fenbetia.desktopclient.gdt.GdtConfigurationValidator;
import de.fenbetia.desktopclient.gdt.actions.GdtConfigurationFormValidationAction;
import de.fenbetia.desktopclient.gdt.actions.GdtConfigurationFormValidationFailureAction;
import de.fenbetia.desktopclient.gdt.actions.GdtConfigurationFormValidationSuccessAction;
import de.fenbetia.desktopclient.model.validation.ValidationResult;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;
import io.avaje.inject.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class GdtConfigurationValidationEffects extends EffectCreator {

    private static final Logger LOGGER = LoggerFactory.getLogger(GdtConfigurationValidationEffects.class);
    private final GdtConfigurationValidator gdtConfigurationValidator;

    public GdtConfigurationValidationEffects(Store store, GdtConfigurationValidator gdtConfigurationValidator) {
        super(store);
        this.gdtConfigurationValidator = gdtConfigurationValidator;
    }

    @Override
    @PostConstruct
    public void setup() {
        LOGGER.debug("setup gdt validation effects");

        // The mapping is one to one and has no scheduler, so validation runs on the thread that
        // dispatched the request and no request is ever dropped.
        createEffect("Validate GDT data",
                () -> actions$
                        .ofType(GdtConfigurationFormValidationAction.class)
                        .map(action -> {
                            LOGGER.debug("Validating GDT configuration.");
                            ValidationResult validationResult = gdtConfigurationValidator.validate(action.getEntity());
                            if (!validationResult.isValid()) {
                                // Any result reported as invalid ends here, so the success action
                                // is only reached for a valid configuration.
                                return new GdtConfigurationFormValidationFailureAction(validationResult).followingOn(action);
                            }
                            return new GdtConfigurationFormValidationSuccessAction().followingOn(action);
                        }));
    }

}
