package de.fenbetia.depositbox;

/*
 * This interface is used to create the audit data for a DepositItem. This is
 * used to track, who made a change to a DepositableObject.
 */
public interface DepositAuditor {
	/**
	 * The repository passes these as the reason on create and update.
	 */
	String REASON_CREATE = "Creation";
	String REASON_UPDATE = "Update";

	DepositItem.DepositAuditData createAuditData(String reason, String ownerId);
}
