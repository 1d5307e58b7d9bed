/*
 * Value type that names where a job came from by a key string, with constants for manual entry and
 * GDT. The key getter carries @Id, so the key is the identifier. Job's getJsonJobSource writes
 * this key to JSON. There is no equals or hashCode override, so instances compare by identity.
 */
package de.fenbetia.desktopclient.model.job;

import jakarta.persistence.Id;

/**
 * The JobSource specifies from where the job was obtained
 *
 */


public class JobSource
{

	public static final String MANUAL = "job.source.manual";
	public static final String GDT = "job.source.gdt";

	private String sourceKey;

	public JobSource()
	{
	}

	public JobSource( String sourceKey )
	{
		this.sourceKey = sourceKey;
	}

	@Id
	public String getSourceKey()
	{
		return sourceKey;
	}

	public void setSourceKey( String sourceKey )
	{
		this.sourceKey = sourceKey;
	}

}
