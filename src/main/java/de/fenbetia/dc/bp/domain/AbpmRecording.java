package de.fenbetia.dc.bp.domain;

import de.fenbetia.dc.commons.api.domain.Recording;

/**
 * Concrete recording class
 */
public class AbpmRecording extends Recording<AbpmDeviceInformation> {
}
