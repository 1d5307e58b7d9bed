/*
 * Holds job entities in a store-backed EntityState, answers filtered queries over them, and keeps
 * one selected job local to this instance. Each finder copies or streams getEntities(), leaving
 * the held entities unchanged.
 */
package de.fenbetia.desktopclient.job;

import de.fenbetia.desktopclient.ValueProvider;
import de.fenbetia.desktopclient.model.gdt.Gdt;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.rx.state.EntityState;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;

@Component
public class JobState extends EntityState<Job> {

  /**
   * Tokens shorter than this are rejected before any prefix matching.
   */
  private static final int REFERENCE_TOKEN_EQUALITY_LENGTH = 15;

  private Job selectedJob;

  public JobState(Store store) {
    super(store);
  }

  public Job getSelected() {
    return selectedJob;
  }

  /**
   * Returns this so selection can be chained; passing null clears the selection.
   */
  public JobState select(final Job job) {
    this.selectedJob = job;
    return this;
  }

  /**
   * Keeps jobs with source key "job.source.gdt", a GDT stage among the given ones, and read out by
   * installationId; Set.of throws on duplicate or null stages.
   */
  public List<Job> findGdtJobsForExport(final String installationId, final Gdt.STAGE... stages){
    final List<Job> jobs = new ArrayList<>(getEntities());
    final Set<Gdt.STAGE> stagesSet = Set.of(stages);
    jobs.removeIf(it ->
            !"job.source.gdt".equals(it.getJobSource().getSourceKey()) ||
            !stagesSet.contains(it.getGdt().getStage()) ||
            !Objects.equals(it.getRecordingReadOutBy(), installationId)
    );
    return jobs;
  }

  public List<Job> findInStage(final Job.JobStage... stages){
    final List<Job> jobs = new ArrayList<>(getEntities());

    final Set<String> stagesSet = Stream.of(stages).map(Job.JobStage::getKey).collect(Collectors.toSet());

    // Stages match by their key string, not by object equality.
    jobs.removeIf(it -> !stagesSet.contains(it.getStage().getKey()));

    return jobs;
  }

  public List<Job> findIncomplete(){
    return this.findInStage(
      ValueProvider.JOB_STAGE.get("job.state.ready.for.assignment"),
      ValueProvider.JOB_STAGE.get("job.state.result.processing"),
      ValueProvider.JOB_STAGE.get("job.state.device.prepared")
    );
  }

  public Optional<Job> findJobForReferenceToken(final String referenceToken){
    // For example, a 14-character token returns empty, while a 15-character one returns the first
    // non-hidden job whose id starts with it.
    if(StringUtils.isEmpty(referenceToken) || referenceToken.length() < REFERENCE_TOKEN_EQUALITY_LENGTH)
      return Optional.empty();

    return getEntities()
      .stream()
      .filter(Predicate.<Job>not(Job::isHidden))
      .filter(it -> it.getId().startsWith(referenceToken))
      .findFirst();
  }
}
