/*
 * Resolves version conflicts between candidate files by choosing the newest, and remembers the
 * outcome for later retrieval. jobConflictResolution and configurationConflictResolution return
 * functions that sort paths with timeAndFileNameComparator, store the winner and losers in a
 * per-kind Ephemeral slot, and return the winner. The pop methods hand that record out once and
 * clear it. The slots are static, so all instances share them, and only the latest unpopped
 * conflict of each kind is kept.
 */
package de.fenbetia.desktopclient.service;

import io.avaje.inject.Component;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class ConflictResolutionService {

	private static final Logger LOGGER = LoggerFactory.getLogger(ConflictResolutionService.class);

	public record VersionConflict(Path winner, List<Path> looser) {
	}
	private static final Ephemeral<VersionConflict> jobVersionConflict = Ephemeral.empty();
	private static final Ephemeral<VersionConflict> configurationVersionConflict = Ephemeral.empty();

	/**
	 * Newest last-modified time first, with equal times falling back to path order. Example: a at
	 * time 9 and b at time 5 sort as [a, b]. An unreadable time is rethrown as
	 * UncheckedIOException, which aborts the sort.
	 */
	private final Comparator<Path> timeAndFileNameComparator = (p1, p2) -> {
		try {
			LOGGER.debug("Conflict resolution: comparing {} and {}", p1, p2);
			FileTime t1 = Files.getLastModifiedTime(p1);
			FileTime t2 = Files.getLastModifiedTime(p2);
			// in descending order of modified (newest first)
            int res = t2.compareTo(t1);
			if (res == 0) {
				LOGGER.warn(
						"Conflict resolution: comparing {} and {}: same last modified time. Comparing by name.", p1,
						p2);
				res = p1.compareTo(p2);
			}
			return res;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	};

	public synchronized Optional<VersionConflict> popJobVersionConflict() {
		return jobVersionConflict.getOptional();
	}

	public synchronized Optional<VersionConflict> popConfigurationVersionConflict() {
		return configurationVersionConflict.getOptional();
	}

	public Function<List<Path>, Path> jobConflictResolution() {
		return genericConflictResolution(jobVersionConflict);
	}

	public Function<List<Path>, Path> configurationConflictResolution() {
		return genericConflictResolution(configurationVersionConflict);
	}

	private Function<List<Path>, Path> genericConflictResolution(
			Ephemeral<VersionConflict> conflict
	) {
		return paths -> {
			List<Path> sorted = paths.stream().sorted(timeAndFileNameComparator).toList();
			// An empty list makes getFirst throw, while a single path yields an empty loser list.
			conflict.set(new VersionConflict(sorted.getFirst(), sorted.subList(1, sorted.size())));
			return sorted.getFirst();
		};
	}

	/**
	 * One-shot holder: getOptional returns the value and clears it through get, so a second call
	 * returns empty.
	 */
	private static class Ephemeral<T> {
		private T value;

		public Ephemeral(T value) {
			this.value = value;
		}

		public static <T> Ephemeral<T> of(T value) {
			return new Ephemeral<>(value);
		}

		public static <T> Ephemeral<T> empty() {
			return new Ephemeral<>(null);
		}

		public Optional<T> getOptional() {
			if (value == null) {
				return Optional.empty();
			} else {
				return Optional.of(get());
			}
		}

		public T get() {
			T temp = value;
			value = null;
			return temp;
		}

		public void set(T value) {
			this.value = value;
		}
	}
}
