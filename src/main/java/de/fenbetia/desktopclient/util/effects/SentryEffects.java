/*
 * Keeps the Sentry scope's tags and user in step with application state by reacting to store
 * actions. The tags and the user object live in fields shared by all effects; each change updates
 * them, and configureSentry then pushes the full set to the scope again. Every effect returns
 * Observable.never() from flatMap, so the effects only cause side effects and never dispatch
 * actions. A single startup event is sent once the application first connects.
 */
package de.fenbetia.desktopclient.util.effects;

import de.fenbetia.desktopclient.actions.ApplicationConnectedAction;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationValidationSuccessAction;
import de.fenbetia.desktopclient.job.actions.JobDepositBoxInitializeSuccessAction;
import de.fenbetia.desktopclient.settings.ApplicationProperties;
import de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider;
import de.fenbetia.desktopclient.settings.actions.ApplicationPropertyChangedAction;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;
import io.avaje.inject.PostConstruct;
import io.reactivex.rxjava3.core.Observable;
import io.sentry.IScope;
import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.SentryLevel;
import io.sentry.protocol.Message;
import io.sentry.protocol.SentryId;
import io.sentry.protocol.User;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.tuple.Triple;

@Component
public class SentryEffects extends EffectCreator {
	private final ApplicationPropertiesProvider propertiesProvider;

	private final User user = new User();
	private final Map<String, String> tags = new HashMap<>();

	public SentryEffects(
			Store store,
			ApplicationPropertiesProvider propertiesProvider
	) {
		super(store);
		this.propertiesProvider = propertiesProvider;

		// Runs in the constructor so version, OS and locale tags are on the scope before any
		// action arrives.
		applyApplicationProperties();
	}

	@Override
	@PostConstruct
	public void setup() {
		createEffect(
				"Update Sentry Scope",
				() -> actions$.ofType(ApplicationPropertyChangedAction.class)
						.flatMap(action -> {
							this.applyApplicationProperties();
							return Observable.never();
						})
		);

		createEffect(
				"Update Sentry Database UUID",
				() -> actions$.ofType(JobDepositBoxInitializeSuccessAction.class)
						.flatMap(action -> {
							tags.put("databaseId", action.databaseId);
							this.configureSentry();
							return Observable.never();
						})
		);

		createEffect(
				"Update Sentry User",
				() -> actions$.ofType(ClientConfigurationValidationSuccessAction.class)
						.flatMap(action -> {
							user.setId(action.getEntity().getInstallationId());
							tags.put("language", action.getEntity().getLanguage());
							this.configureSentry();
							return Observable.never();
						})
		);

		createEffect(
				"Send Initial Information",
				() -> {
					Observable<ClientConfigurationValidationSuccessAction> config$ = actions$.ofType(ClientConfigurationValidationSuccessAction.class);
					Observable<JobDepositBoxInitializeSuccessAction> db$ = actions$.ofType(JobDepositBoxInitializeSuccessAction.class);
					// Only the first connection counts. withLatestFrom drops it unless a
					// configuration validation and a deposit box initialization have both already
					// been seen, and in that case no startup ping is ever sent.
					Observable<ApplicationConnectedAction> connected$ = actions$.ofType(ApplicationConnectedAction.class).take(1);

					return connected$.withLatestFrom(config$, db$, Triple::of)
							.flatMap(triple -> {
								// The triple's values are not used; the join only gates the
								// timing.
								captureStartupEvent();
								return Observable.never();
							});
				}
		);
	}

	private void applyApplicationProperties() {
		ApplicationProperties properties = propertiesProvider.get();
		String appVersion = properties.getProperty("app.version");

		String osArch = propertiesProvider.getSystemProperty("os.arch");
		String osName = propertiesProvider.getSystemProperty("os.name");
		String osVersion = propertiesProvider.getSystemProperty("os.version");

		tags.put("appVersion", appVersion);
		tags.put("osArch", osArch);
		tags.put("osName", osName);
		tags.put("osVersion", osVersion);
		tags.put("locale", Locale.getDefault().toLanguageTag());

		configureSentry();
	}

	/**
	 * Writes every collected tag and the current user onto the global scope, so calling it after
	 * any single change is enough to keep the scope complete.
	 */
	private void configureSentry() {
		Sentry.configureScope((IScope scope) -> {
			for (Map.Entry<String, String> entry : tags.entrySet()) {
				scope.setTag(entry.getKey(), entry.getValue());
			}

			scope.setUser(user);
		});
	}

	/**
	 * Sends an INFO-level message event and returns its id, which the effect ignores.
	 */
	SentryId captureStartupEvent() {
		SentryEvent event = new SentryEvent();
		Message message = new Message();
		message.setMessage("Startup Ping");
		event.setMessage(message);
		event.setLevel(SentryLevel.INFO);

		return Sentry.captureEvent(event);
	}
}
