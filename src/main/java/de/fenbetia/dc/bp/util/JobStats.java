/*
 * Holds one OperationStats snapshot per job, kept in the order the jobs were added.
 */
package de.fenbetia.dc.bp.util;

import de.fenbetia.dc.bp.internal.flow.CommunicationJob;

import java.util.ArrayList;
import java.util.List;

public class JobStats {

   private List<OperationStats> operations = new ArrayList<>();

   public void addStat(CommunicationJob job) {
      operations.add(new OperationStats(job));
   }

   /**
    * Returns the internal list itself, so changes made by a caller show up here.
    */
   public List<OperationStats> getOperations() {
      return this.operations;

   }
}
