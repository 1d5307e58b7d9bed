package de.fenbetia.depositbox;

import java.time.Instant;

import tools.jackson.databind.JsonNode;

/// Persisted Entity.
/// 
/// Stringified as:
/// ```ts
/// {
///   "object": {<br>
///     "objectId": <string>,<br>
///     "version": <uint>,<br>
///     "typeName": <string>,<br>
///     "modelVersion": <uint>,<br>
///     "checksum": <string>,<br>
///   },<br>
///   "audit": {<br>
///     "ownerId": <string>,<br>
///     "user": <string>,<br>
///     "reason": <string>,<br>
///     "timestamp": <ISO8601 date>,<br>
///   },<br>
///   "data": {<br>
///     <Actual JSON values as defined by JSON converter>,<br>
///   }
/// }
/// ```
/// - `object.modelVersion` is configured using the `@ModelVersion` annotation
/// - `object.checksum` is the SHA-256 hash of the JSON stringified item with an empty `object.checksum` field<br>
public record DepositItem(DepositItem.DepositObjectData object,
                          DepositItem.DepositAuditData audit,
                          JsonNode data) {
    /**
     * version must equal the numeric file name extension; checksum is hashed with itself set to
     * null.
     */
    public record DepositObjectData(String objectId, Integer version, String typeName, Integer modelVersion, String checksum) { }

    /**
     * ownerId must equal the file name part before the last dot.
     */
    public record DepositAuditData(String ownerId, String user, String reason, Instant timestamp) { }
}
