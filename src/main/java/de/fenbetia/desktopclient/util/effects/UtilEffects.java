/*
 * Turns link-opening and directory-choosing actions into calls on DesktopUtil and maps their
 * outcomes back to store actions. Each incoming action produces at most one outgoing action.
 */
package de.fenbetia.desktopclient.util.effects;

import de.fenbetia.desktopclient.actions.ApplicationChooseDirectoryAction;
import de.fenbetia.desktopclient.actions.ApplicationChooseDirectoryFailureAction;
import de.fenbetia.desktopclient.actions.ApplicationChooseDirectorySuccessAction;
import de.fenbetia.desktopclient.actions.ApplicationOpenLinkAction;
import de.fenbetia.desktopclient.actions.ApplicationOpenLinkFailureAction;
import de.fenbetia.desktopclient.notification.Notification;
import de.fenbetia.desktopclient.notification.actions.NotificationAction;
import de.fenbetia.desktopclient.util.DesktopUtil;
import de.fenbetia.desktopclient.util.I18n;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;
import io.avaje.inject.PostConstruct;
import io.reactivex.rxjava3.core.Observable;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class UtilEffects extends EffectCreator {
	private static final Logger LOGGER = LoggerFactory.getLogger(UtilEffects.class);
	private final DesktopUtil desktopUtil;

	public UtilEffects(
			Store store,
			DesktopUtil desktopUtil
	) {
		super(store);
		this.desktopUtil = desktopUtil;
	}

	@PostConstruct
	@Override
	public void setup() {
		createEffect(
				"Open link",
				() -> actions$.ofType(ApplicationOpenLinkAction.class)
						.flatMap(action -> {
							// A successful open emits nothing; a false result emits a failure
							// action carrying the same link.
							if (desktopUtil.openLink(action.link)) {
								return Observable.never();
							}

							return Observable.just(new ApplicationOpenLinkFailureAction(action.link));
						})
		);

		createEffect(
				"Choose directory",
				() -> actions$.ofType(ApplicationChooseDirectoryAction.class)
						.flatMap(action -> {
							try {
								// Blocks inside flatMap until the dialog returns. An empty
								// Optional is logged as <Cancelled> and becomes a failure action;
								// a value becomes a success action carrying the path.
								Optional<String> selectedDirectory = desktopUtil.chooseDirectory(action.directory);
								LOGGER.info("Selected directory: {}", selectedDirectory.orElse("<Cancelled>"));

								return selectedDirectory
										.map(s -> Observable.just(
												new ApplicationChooseDirectorySuccessAction(s).followingOn(action)
										))
										.orElseGet(
												() -> Observable.just(
														new ApplicationChooseDirectoryFailureAction().followingOn(action)
												));
							} catch (DesktopUtil.FileDialogDllException e) {
								// On a DLL or dialog error neither a success nor a failure action
								// is emitted; the user sees a translated error notification
								// instead.
								LOGGER.error("Error displaying directory chooser", e);
								return Observable.just(
										new NotificationAction(
												new Notification(
														I18n.$("Something went wrong displaying the directory chooser."),
														"error"
												)
										)
								);
							}
						})
		);
	}
}
