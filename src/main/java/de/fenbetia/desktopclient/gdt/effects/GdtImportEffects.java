/*
 * Turns GDT import files into jobs through reactive effects registered on the store. A validated
 * client configuration hands its GDT settings to FlowGdtService and passes this object as the
 * import file handler, and handle() then checks and reads each incoming path and dispatches a
 * GdtFileImportAction. The second effect parses that file with the latest configuration, marks the
 * Gdt as FILE_IMPORTED and requests job creation. Once such a job is persisted, the third effect
 * deletes the import file, moves the Gdt to WAITING_FOR_EXAMINATION and persists the job again.
 * The Gdt stage is the shared state that links these steps.
 */
package de.fenbetia.desktopclient.gdt.effects;

import de.fenbetia.desktopclient.configuration.ClientConfigurationState;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationValidationSuccessAction;
import de.fenbetia.desktopclient.gdt.FlowGdtService;
import de.fenbetia.desktopclient.gdt.actions.GdtConfigurationAppliedAction;
import de.fenbetia.desktopclient.gdt.actions.GdtFileImportAction;
import de.fenbetia.desktopclient.gdt.actions.GdtInvalidFileDetectedAction;
import de.fenbetia.desktopclient.job.actions.JobCreateFromGdtFileAction;
import de.fenbetia.desktopclient.job.actions.JobPersist;
import de.fenbetia.desktopclient.job.actions.JobPersistSuccess;
import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.desktopclient.model.configuration.FlowGdtSettings;
import de.fenbetia.desktopclient.model.gdt.FlowGdtImportFile;
import de.fenbetia.desktopclient.model.gdt.Gdt;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.notification.Notification;
import de.fenbetia.desktopclient.notification.NotificationSeverity;
import de.fenbetia.desktopclient.notification.actions.NotificationDialogAction;
import de.fenbetia.desktopclient.util.I18n;
import de.fenbetia.gdt.GdtFileHelper;
import de.fenbetia.gdt.GdtSettings;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.state.StateSelector;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;
import io.avaje.inject.PostConstruct;
import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class GdtImportEffects extends EffectCreator implements FlowGdtService.GdtImportFileHandler {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(GdtImportEffects.class);
	/**
	 * Initialized by the first effect and used by the second one to parse imported files, so
	 * imports depend on a prior successful configuration.
	 */
	private FlowGdtService flowGdtService;
	
	public GdtImportEffects(Store store, FlowGdtService flowGdtService) {
		super(store);
		this.flowGdtService = flowGdtService;
	}
	
	/**
	 * Registered as a post-construct callback by the DI builder, so the effects exist only after
	 * the service is injected; distinctUntilChanged on the import comparison signature skips
	 * repeated validations whose import settings did not change.
	 */
	@Override
	@PostConstruct
	public void setup() {
		
		// Initialize GDT service when ClientConfiguration was validated.
		createEffect("Initialize/update GDT service when ClientConfiguration was validated (startup / update)", () ->
			this.actions$.ofType(ClientConfigurationValidationSuccessAction.class)
				.distinctUntilChanged(a -> a.getEntity().getGdtSettings().comparisonSignatureImport())
				.flatMap(action -> {
					
					try {
						FlowGdtSettings settings = action.getEntity().getGdtSettings();
						// Only enabled settings are checked: an empty directory or file name ends
						// the chain with Observable.never(), so the service is not initialized and
						// no applied action follows, while disabled settings still reach the
						// service.
						if (settings.isEnabled()) {
							if (StringUtils.isEmpty(settings.getImportDirectory())) {
								LOGGER.warn("GDT import directory is empty. GDT import deactivated.");
								return Observable.never();
							}
							if (StringUtils.isEmpty(settings.getImportFileName())) {
								LOGGER.error("GDT import filename is empty. GDT import deactivated.");
								return Observable.never();
							}
						}
						// Any exception from initialization falls into the catch below.
						flowGdtService.initServiceWithSettings(settings, this);
						LOGGER.info("GDT file import init complete.");
						return Observable.just(new GdtConfigurationAppliedAction(settings).followingOn(action));
					} catch (Exception e) {
						// Returning a notification instead of rethrowing keeps the effect stream
						// alive for later configuration changes.
						LOGGER.error(e.getMessage(), e);
						return Observable.just(new NotificationDialogAction(new Notification(I18n.$("GDT"),
								I18n.$("Error while observing directory for incoming files. Please check configuration."),
								new NotificationSeverity("error")))
								.followingOn(action));
					}
				}));
		
		// Entgegennahme GDT Dateien nach Prüfung
		createEffect("Import detected GDT file", () -> {
			Observable<ClientConfigurationState> clientConfigurationState$ = this.store
				.select(new StateSelector(ClientConfigurationState.class));
			Observable<GdtFileImportAction> actions$ = this.store.ofType(GdtFileImportAction.class);
			
			// withLatestFrom pairs each import action with the most recent configuration state;
			// actions that arrive before the state has emitted once are dropped.
			return actions$.withLatestFrom(clientConfigurationState$, Pair::of)
				.flatMap(data -> {
					ClientConfiguration clientConfiguration = data.getRight().config;
					GdtFileImportAction action = data.getLeft();
					
					var gdt = action.getGdt();
					
					FlowGdtService.GdtFileImportResult importResult;
					try {
						// A GdtImportException leads to the invalid-file action below instead of a
						// job; after a successful parse the FILE_IMPORTED stage is what lets the
						// purge effect delete the file later.
						importResult = flowGdtService.importGdtFile(gdt.getImportFile(), clientConfiguration);
						
						// Change internal state
						gdt.setStage(Gdt.STAGE.FILE_IMPORTED);
						
						// create the new Job entity
						JobCreateFromGdtFileAction createAction = new JobCreateFromGdtFileAction(gdt, importResult.patientData(), importResult.jobType());
						
						return Observable.just(createAction.followingOn(action));
						
					} catch (FlowGdtService.GdtImportException e) {
						// The Gdt keeps its previous stage here, so the purge effect never picks
						// it up.
						LOGGER.error(e.getMessage(), e);
						return Observable.just(
								new GdtInvalidFileDetectedAction(gdt, "File content invalid.").followingOn(action)
						);
					}
				});
		});
		
		// Purge GDT file
		this.createEffect("Delete GDT import file when Job was persisted and gdt is in state FILE_IMPORTED", () -> {
			Observable<ClientConfigurationState> clientConfigurationState$ = this.store.select(new StateSelector(ClientConfigurationState.class));
			
			// The stage filter limits deletion to jobs whose Gdt came through the import effect
			// above.
			return actions$.ofType(JobPersistSuccess.class)
				.withLatestFrom(clientConfigurationState$, Pair::of)
				.filter(a -> a.getLeft().getEntity().getGdt().getStage() == Gdt.STAGE.FILE_IMPORTED)
				.flatMap(data -> {
					JobPersistSuccess action = data.getLeft();
					var gdt = data.getLeft().getEntity().getGdt();
					var clientConfiguration = data.getRight().config;
					
					// The path uses the currently configured import directory plus the recorded
					// file name, not the full path seen at detection; with directory "in" and file
					// "a.gdt" it is "in/a.gdt".
					Path path = Path.of(clientConfiguration.getGdtSettings().getImportDirectory(), gdt.getImportFile().getFileName());
					
					if (path.toFile().exists()) {
						try {
							LOGGER.info("Deleting GDT import file.");
							Files.delete(path);	// throws exception
							LOGGER.info("Successfully deleted GDT import file.");
							// The stage moves on only after deletion; if the repeated persist
							// yields another JobPersistSuccess, the FILE_IMPORTED filter rejects
							// it, so the effect does not run twice.
							gdt.setStage(Gdt.STAGE.WAITING_FOR_EXAMINATION);
							
							return Observable.just(new JobPersist(action.getEntity()).followingOn(action));
						} catch (IOException e) {
							// On failure nothing is emitted and the Gdt stays FILE_IMPORTED.
							LOGGER.warn("Failed to delete GDT import file. Abort processing.");
						}
					} else {
						LOGGER.warn("GDT import file does not exist. Abort processing.");
					}
					
					return Observable.never();
				});
		});
	}
	
	/**
	 * Handle incoming GDT file.
	 * <p>
	 * Checks the file name and reads the file content.
	 */
	@Override
	public void handle(Path p, GdtSettings settings) {
		
		// The name must match exactly, case included: with configured name "IMPORT.GDT", a file
		// "import.gdt" is ignored.
		if (!settings.getImportFileName().equals(p.getFileName().toString())) {
			LOGGER.info("File {} does not match configured import file name {}. No import triggert.", p.getFileName(), settings.getImportFileName());
			return;
		}
		
		FlowGdtImportFile gdtFile = new FlowGdtImportFile(p);
		try {
			// A read error is reported as an invalid file with the path as text; a successful read
			// dispatches the action consumed by the second effect.
			GdtFileHelper.readFile(gdtFile);
			Gdt gdt = new Gdt();
			gdt.setImportFile(gdtFile);
			
			// GDT file looks good
			this.store.dispatch(new GdtFileImportAction(gdt));
			
		} catch (IOException e) {
			LOGGER.warn(e.getMessage(), e);
			this.store.dispatch(new GdtInvalidFileDetectedAction(p.toString(), e.getMessage()));
		}
	}
	
}
