/*
 * Keeps the client configuration state in step with configuration actions by having setup register
 * one handler for each of three action types. Every handler copies the entity carried by the
 * action into the state's config field. Validation success, validation failure and update success
 * are treated alike, so after any of them the stored config is the entity that action carried.
 */
package de.fenbetia.desktopclient.configuration.reducers;

import de.fenbetia.desktopclient.configuration.ClientConfigurationState;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationUpdateSuccessAction;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationValidationFailureAction;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationValidationSuccessAction;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.models.ActionReducer;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;

@Component
public class ClientConfigurationStateReducer extends ActionReducer<ClientConfigurationState, Action> {

    public ClientConfigurationStateReducer(final Store store, final ClientConfigurationState initialState) {
        super(store, initialState);
    }

    @Override
    protected void setup() {
        on(ClientConfigurationValidationSuccessAction.class,
                (state, action) -> {
            // The state is changed in place and the same instance is returned, so holders of that
            // instance see the new config.
            state.config = action.getEntity();
            return state;
        });

        on(ClientConfigurationValidationFailureAction.class,
                (state, action) -> {
            state.config = action.getEntity();
            return state;
        });

        on(ClientConfigurationUpdateSuccessAction.class,
                (state, action) -> {
            state.config = action.getEntity();
            return state;
        });
    }
}
