/*
 * Answers a request to show the configuration form by pairing it with the latest configuration
 * state. The configuration is checked only for its flow data path and writability, and the show
 * action carries that configuration with a dialog config whose close is disabled while that check
 * fails. A request that arrives before the state stream has emitted is dropped by withLatestFrom.
 */
package de.fenbetia.desktopclient.configuration.effects;

import de.fenbetia.desktopclient.configuration.ClientConfigurationState;
import de.fenbetia.desktopclient.configuration.ClientConfigurationValidator;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationFormRequestAction;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationFormShowAction;
import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.desktopclient.model.dialogs.DialogConfig;
import de.fenbetia.desktopclient.model.dialogs.DialogConfigBuilder;
import de.fenbetia.desktopclient.model.validation.ValidationResult;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.state.StateSelector;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;
import io.avaje.inject.PostConstruct;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import org.apache.commons.lang3.tuple.Pair;

@Component
public class ClientConfigurationFormEffects extends EffectCreator {

    private final ClientConfigurationValidator validator;

    public ClientConfigurationFormEffects(Store store, ClientConfigurationValidator validator) {
        super(store);
        this.validator = validator;
    }



    @Override
    @PostConstruct
    public void setup() {
        createEffect("Show client configuration form", () -> {
            final BehaviorSubject<ClientConfigurationState> clientConfigurationState$ = store.select(new StateSelector<>(ClientConfigurationState.class));
            return actions$.ofType(ClientConfigurationFormRequestAction.class)
                    .withLatestFrom(clientConfigurationState$, Pair::of)
                    .map(data -> {
                        final ClientConfiguration config = data.getRight().config;
                        // Uses only the path and writability check, not the full validation, to
                        // decide whether the dialog may be closed.
                        final ValidationResult validationResult = validator.validateFlowPathAndWritability(config);
                        final DialogConfig dialogConfig =
                                DialogConfigBuilder.create()
                                                   .setDisableClose(!validationResult.isValid())
                                                   .build();

                        // The show action is linked to the original request action, which is the
                        // left element of the pair.
                        return new ClientConfigurationFormShowAction(config, dialogConfig).followingOn(data.getLeft());
                    });
        });
    }
}
