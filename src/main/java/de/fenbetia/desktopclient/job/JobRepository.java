/*
 * Stores Job entities in a deposit box under a "Jobs" subdirectory. Jobs are converted with the
 * shared ObjectMapper, conflicts go to the job conflict resolution of ConflictResolutionService,
 * and events are reported to JobDepositBoxObserverEffects. It also checks that this subdirectory
 * is writable below a base path.
 */
package de.fenbetia.desktopclient.job;

import de.fenbetia.depositbox.AbstractDepositBoxRepository;
import de.fenbetia.depositbox.DefaultDepositConverter;
import de.fenbetia.desktopclient.job.effects.JobDepositBoxObserverEffects;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.validation.ValidationResult;
import de.fenbetia.desktopclient.service.ConflictResolutionService;
import de.fenbetia.desktopclient.util.FileUtils;
import de.fenbetia.desktopclient.util.ObjectMapperProvider;
import de.fenbetia.desktopclient.validation.PersistencePathValidator;

import io.avaje.inject.Component;

import java.io.IOException;
import java.nio.file.Path;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class JobRepository extends AbstractDepositBoxRepository<Job> implements PersistencePathValidator {
	private static final Logger LOGGER = LoggerFactory.getLogger(JobRepository.class);
	private static final String JOBS_DIR_NAME = "Jobs";
	private final FileUtils fileUtils = new FileUtils();
	
	
	public JobRepository(JobDepositBoxObserverEffects eventObserver, ConflictResolutionService conflictResolutionService) {
		super(new DefaultDepositConverter<>(Job.class, ObjectMapperProvider.get()),
			conflictResolutionService.jobConflictResolution(), eventObserver);
	}
	
	@Override
	public boolean init(String ownerId, Path root) throws IOException {
		// Delegates unchanged to the deposit-box base class.
		return super.init(ownerId, root);
	}
	
	/**
	 * For a root "/data" this yields "/data/Jobs".
	 */
	public Path getRepositoryPath(Path path) {
		return path.resolve(JOBS_DIR_NAME);
	}
	
	@Override
	public void validateWritability(Path basePath, ValidationResult result) {
		// Checks the same Jobs subdirectory name used by getRepositoryPath.
		validateWritabilityForDirectory(fileUtils, basePath, JOBS_DIR_NAME, result);
	}
}
