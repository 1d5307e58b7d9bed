/*
 * Entity that ties a table id to a sort column and a sort direction. The two nested classes each
 * wrap a single string key, carry the known keys as constants and return that key from toString.
 * Because toString is marked @JsonValue, Jackson writes each of them as the bare key string
 * instead of as an object.
 */
package de.fenbetia.desktopclient.model.configuration;

import com.fasterxml.jackson.annotation.JsonValue;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;

@Entity
public class TableSortConfiguration {
    @Id
    private String id;
    private SortDirectionId sortDirectionId;
    private SortColumn sortColumn;

    /**
     * The parameters take the column before the direction, the reverse of the field order, so
     * positional calls must follow this order.
     */
    public TableSortConfiguration(String id, SortColumn sortColumn, SortDirectionId sortDirectionId) {
        this.id = id;
        this.sortColumn = sortColumn;
        this.sortDirectionId = sortDirectionId;
    }

    /**
     * This no-argument constructor leaves the id, column and direction null until the setters fill
     * them; JPA and similar tools need such a constructor.
     */
    public TableSortConfiguration() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Embedded
    public SortDirectionId getSortDirectionId() {
        return sortDirectionId;
    }

    public void setSortDirectionId(SortDirectionId sortDirectionId) {
        this.sortDirectionId = sortDirectionId;
    }

    @Embedded
    public SortColumn getSortColumn() {
        return sortColumn;
    }

    public void setSortColumn(SortColumn sortColumn) {
        this.sortColumn = sortColumn;
    }

    /**
     * NONE is the empty string, so a direction key of "" means no sorting direction, unlike a null
     * key.
     */
    public static final class SortDirectionId {
        public static final String ASC = "asc";
        public static final String DESC = "desc";
        public static final String NONE = "";

        @Id
        private String key;

        public SortDirectionId() {
        }

        public SortDirectionId(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        /**
         * For example, new SortDirectionId("desc") is written to JSON as "desc". A null key makes
         * both toString and the JSON value null.
         */
        @Override
        @JsonValue
        public String toString() {
            return key;
        }
    }

    /**
     * These keys are case-sensitive as written, mixing all-lowercase names such as "dateofbirth"
     * with camelCase names such as "scheduledFor".
     */
    public static final class SortColumn {
        public static final String FIRST_NAME = "firstname";
        public static final String LAST_NAME = "lastname";
        public static final String DATE_OF_BIRTH = "dateofbirth";
        public static final String DURATION = "duration";
        public static final String SCHEDULED_FOR = "scheduledFor";
        public static final String TIME_ELAPSED_SINCE_SENT_TO_DEVICE = "timeElapsedSinceSentToDevice";
        public static final String PERFORMED_ON = "performedOn";
        public static final String JOB_TYPE = "jobType";

        @Id
        private String key;

        public SortColumn() {
        }

        public SortColumn(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        /**
         * As with SortDirectionId, Jackson writes the bare key, so new SortColumn("jobType")
         * becomes "jobType".
         */
        @Override
        @JsonValue
        public String toString() {
            return key;
        }
    }
}
