/*
 * Holds a protocol-buffers message that identifies one JavaScript property: an optional enclosing
 * object id, plus at most one of a string name, an array index or a symbol id. The name, index and
 * symbol id share the single slot value_, and valueCase_ records which of them is active. The
 * immutable message reads that slot for access, serialization, equality and hashing. Builder keeps
 * its own copy of the same state, and buildPartial copies it into a new message. PARSER decodes
 * wire data by feeding it through Builder.mergeFrom. Serialized size and hash code are cached
 * after their first computation, and the name is cached in whichever form, String or ByteString,
 * was last requested.
 */
package com.teamdev.jxbrowser.js.internal.rpc;

/**
 * Unique identifier of a property in JavaScript.
 */
public final class JsPropertyKey extends
                com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage implements
                // @@protoc_insertion_point(message_implements:rpc.JsPropertyKey)
                JsPropertyKeyOrBuilder {
private static final long serialVersionUID = 0L;
        static {
                // Runs once at class initialization and compares the bundled protobuf runtime with
                // the version numbers given here. If the runtime is incompatible, the check
                // throws, so the class fails to load before any message can be used.
                com.teamdev.jxbrowser.deps.com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
                        com.teamdev.jxbrowser.deps.com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
                        /* major= */ 4,
                        /* minor= */ 29,
                        /* patch= */ 3,
                        /* suffix= */ "",
                        JsPropertyKey.class.getName());
        }
        /**
         * Presence bits for the message. Only bit 0x1 is used; it marks that object_id was
         * explicitly set. Presence is tracked here rather than by a null check.
         */
        private int bitField0_;
        // Use JsPropertyKey.newBuilder() to construct.
        private JsPropertyKey(com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.Builder<?> builder) {
                super(builder);
        }
        /**
         * Used only to create DEFAULT_INSTANCE. All fields keep their zero or null values, so the
         * instance has no object id and valueCase_ is 0.
         */
        private JsPropertyKey() {
        }

public static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
        // The descriptor lives in JsObjectProto, which describes every message of that file;
        // reflective access and hashCode both rely on it.
        return com.teamdev.jxbrowser.js.internal.rpc.JsObjectProto.internal_static_rpc_JsPropertyKey_descriptor;
      }

      @Override
      protected com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Lazily binds the reflective accessor table to this class and its Builder on first use,
        // so later reflection calls reuse the same table.
        return com.teamdev.jxbrowser.js.internal.rpc.JsObjectProto.internal_static_rpc_JsPropertyKey_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey.class, com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey.Builder.class);
      }

      /**
       * Field number of the active oneof member: 2 for name, 3 for index, 4 for symbol_id, or 0
       * when none is set. The code only ever assigns these four values.
       */
      private int valueCase_ = 0;
      /**
       * Holds the payload of the active member. It is a String or ByteString for name, an Integer
       * for index, or a JsSymbolId for symbol_id. Every reader checks valueCase_ before casting
       * it.
       */
      private java.lang.Object value_;

      /**
       * Protobuf enum {@code rpc.JsPropertyKey.ValueCase}
       */
      public enum ValueCase
          implements com.teamdev.jxbrowser.deps.com.google.protobuf.AbstractMessageLite.InternalOneOfEnum,
            com.teamdev.jxbrowser.deps.com.google.protobuf.Internal.EnumLite {
        /**
         * Each constant carries the wire field number of its member, so forNumber can map
         * valueCase_ straight to a constant.
         */
        NAME(2),
        INDEX(3),
        SYMBOL_ID(4),
        VALUE_NOT_SET(0);
        private final int value;
        private ValueCase(int value) {
          this.value = value;
        }
        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ValueCase valueOf(int value) {
          return forNumber(value);
        }

        /**
         * Translates a stored case number into its constant. Any other number yields null; for
         * example, 5 returns null. Because valueCase_ only ever holds 0, 2, 3 or 4, getValueCase
         * never sees null.
         */
        public static ValueCase forNumber(int value) {
          switch (value) {
            case 2: return NAME;
            case 3: return INDEX;
            case 4: return SYMBOL_ID;
            case 0: return VALUE_NOT_SET;
            default: return null;
          }
        }
        public int getNumber() {
          return this.value;
        }
      };

      public ValueCase
      getValueCase() {
        // Lets callers switch on the active member instead of calling hasName, hasIndex and
        // hasSymbolId in turn.
        return ValueCase.forNumber(
            valueCase_);
      }

      public static final int OBJECT_ID_FIELD_NUMBER = 1;
      private com.teamdev.jxbrowser.internal.rpc.JsObjectId objectId_;
      /**
       * <pre>
       * Unique identifier of the object that encloses the property.
       * </pre>
       *
       * <code>optional .rpc.JsObjectId object_id = 1;</code>
       * @return Whether the objectId field is set.
       */
      @java.lang.Override
      public boolean hasObjectId() {
        // Presence comes from the bit and not from objectId_, so a key whose object id was set to
        // an empty JsObjectId still reports true.
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <pre>
       * Unique identifier of the object that encloses the property.
       * </pre>
       *
       * <code>optional .rpc.JsObjectId object_id = 1;</code>
       * @return The objectId.
       */
      @java.lang.Override
      public com.teamdev.jxbrowser.internal.rpc.JsObjectId getObjectId() {
        // Never returns null. When the field is unset, the shared default JsObjectId stands in, so
        // callers must use hasObjectId to tell an unset field from an empty one.
        return objectId_ == null ? com.teamdev.jxbrowser.internal.rpc.JsObjectId.getDefaultInstance() : objectId_;
      }
      /**
       * <pre>
       * Unique identifier of the object that encloses the property.
       * </pre>
       *
       * <code>optional .rpc.JsObjectId object_id = 1;</code>
       */
      @java.lang.Override
      public com.teamdev.jxbrowser.internal.rpc.JsObjectIdOrBuilder getObjectIdOrBuilder() {
        return objectId_ == null ? com.teamdev.jxbrowser.internal.rpc.JsObjectId.getDefaultInstance() : objectId_;
      }

      public static final int NAME_FIELD_NUMBER = 2;
      /**
       * <pre>
       * The name of the property in string form.
       * </pre>
       *
       * <code>string name = 2;</code>
       * @return Whether the name field is set.
       */
      public boolean hasName() {
        // True only while name is the active oneof member. Setting index or symbol_id later makes
        // this false.
        return valueCase_ == 2;
      }
      /**
       * <pre>
       * The name of the property in string form.
       * </pre>
       *
       * <code>string name = 2;</code>
       * @return The name.
       */
      public java.lang.String getName() {
        // Starting from the empty string means that a key whose active member is index or
        // symbol_id, or which has none, returns "" rather than failing on a cast.
        java.lang.Object ref = "";
        if (valueCase_ == 2) {
          ref = value_;
        }
        // The slot holds a String after setName or after this method has decoded it once. It holds
        // a ByteString after parsing, after setNameBytes, or after getNameBytes has cached the
        // encoded form.
        if (ref instanceof java.lang.String) {
          return (java.lang.String) ref;
        } else {
          com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString bs =
              (com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString) ref;
          // Decodes the bytes as UTF-8 and writes the String back only if name is still the active
          // member. Later calls then return it without decoding again.
          java.lang.String s = bs.toStringUtf8();
          if (valueCase_ == 2) {
            value_ = s;
          }
          return s;
        }
      }
      /**
       * <pre>
       * The name of the property in string form.
       * </pre>
       *
       * <code>string name = 2;</code>
       * @return The bytes for name.
       */
      @java.lang.Override
      public com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString
          getNameBytes() {
        // Mirrors getName in reverse: it encodes a cached String to UTF-8 once and stores the
        // ByteString. The two getters can therefore flip the stored form back and forth without
        // changing the value.
        java.lang.Object ref = "";
        if (valueCase_ == 2) {
          ref = value_;
        }
        if (ref instanceof java.lang.String) {
          com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString b = 
              com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          if (valueCase_ == 2) {
            value_ = b;
          }
          return b;
        } else {
          return (com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString) ref;
        }
      }

      public static final int INDEX_FIELD_NUMBER = 3;
      /**
       * <pre>
       * The index of the property in an array, if it is an array element.
       * </pre>
       *
       * <code>uint32 index = 3;</code>
       * @return Whether the index field is set.
       */
      public boolean hasIndex() {
        // True only while index is the active oneof member.
        return valueCase_ == 3;
      }
      /**
       * <pre>
       * The index of the property in an array, if it is an array element.
       * </pre>
       *
       * <code>uint32 index = 3;</code>
       * @return The index.
       */
      public int getIndex() {
        // Unboxes the stored Integer. The field is unsigned 32-bit but is held in a signed int, so
        // values above 2147483647 read back as negative numbers; for example, 4294967295 reads as
        // -1. When index isn't active, the result is 0.
        if (valueCase_ == 3) {
          return (java.lang.Integer) value_;
        }
        return 0;
      }

      public static final int SYMBOL_ID_FIELD_NUMBER = 4;
      /**
       * <pre>
       * The symbol key of the property.
       * </pre>
       *
       * <code>.rpc.JsSymbolId symbol_id = 4;</code>
       * @return Whether the symbolId field is set.
       */
      public boolean hasSymbolId() {
        // True only while symbol_id is the active oneof member.
        return valueCase_ == 4;
      }
      /**
       * <pre>
       * The symbol key of the property.
       * </pre>
       *
       * <code>.rpc.JsSymbolId symbol_id = 4;</code>
       * @return The symbolId.
       */
      public com.teamdev.jxbrowser.internal.rpc.JsSymbolId getSymbolId() {
        // Returns the stored symbol id, or the shared default JsSymbolId when another member or
        // none is active. It never returns null.
        if (valueCase_ == 4) {
           return (com.teamdev.jxbrowser.internal.rpc.JsSymbolId) value_;
        }
        return com.teamdev.jxbrowser.internal.rpc.JsSymbolId.getDefaultInstance();
      }
      /**
       * <pre>
       * The symbol key of the property.
       * </pre>
       *
       * <code>.rpc.JsSymbolId symbol_id = 4;</code>
       */
      public com.teamdev.jxbrowser.internal.rpc.JsSymbolIdOrBuilder getSymbolIdOrBuilder() {
        // The immutable message has no nested builder, so this returns the same object as
        // getSymbolId.
        if (valueCase_ == 4) {
           return (com.teamdev.jxbrowser.internal.rpc.JsSymbolId) value_;
        }
        return com.teamdev.jxbrowser.internal.rpc.JsSymbolId.getDefaultInstance();
      }

      /**
       * Caches the result of isInitialized: -1 means not yet computed, 1 means true and 0 means
       * false.
       */
      private byte memoizedIsInitialized = -1;
      @java.lang.Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field of this message is required, so the check always ends as true and is cached for
        // later calls.
        memoizedIsInitialized = 1;
        return true;
      }

      @java.lang.Override
      public void writeTo(com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        // Writes fields in ascending field-number order: object_id only when its presence bit is
        // set, then whichever oneof member is active, and finally any unknown fields.
        if (((bitField0_ & 0x00000001) != 0)) {
          output.writeMessage(1, getObjectId());
        }
        if (valueCase_ == 2) {
          // writeString accepts the slot in either form, String or ByteString, so writing the
          // message doesn't force a conversion.
          com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.writeString(output, 2, value_);
        }
        if (valueCase_ == 3) {
          // The Integer is written as an unsigned varint, so a negative int such as -1 goes out as
          // 4294967295.
          output.writeUInt32(
              3, (int)((java.lang.Integer) value_));
        }
        if (valueCase_ == 4) {
          output.writeMessage(4, (com.teamdev.jxbrowser.internal.rpc.JsSymbolId) value_);
        }
        // Unknown fields kept from parsing are written back out, so data with newer field numbers
        // passes through unchanged.
        getUnknownFields().writeTo(output);
      }

      @java.lang.Override
      public int getSerializedSize() {
        // memoizedSize is -1 until the first call. The size is computed once and reused, which is
        // valid because a built message doesn't change.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
          // Each computeXxxSize call counts the tag bytes as well as the payload, so the total
          // matches exactly what writeTo emits.
          size += com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream
            .computeMessageSize(1, getObjectId());
        }
        if (valueCase_ == 2) {
          size += com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.computeStringSize(2, value_);
        }
        if (valueCase_ == 3) {
          size += com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream
            .computeUInt32Size(
              3, (int)((java.lang.Integer) value_));
        }
        if (valueCase_ == 4) {
          size += com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream
            .computeMessageSize(4, (com.teamdev.jxbrowser.internal.rpc.JsSymbolId) value_);
        }
        // Unknown fields add to the size just as they are added to the output in writeTo.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
      }

      @java.lang.Override
      public boolean equals(final java.lang.Object obj) {
        if (obj == this) {
         return true;
        }
        // Any object that isn't a JsPropertyKey is handed to the superclass comparison instead of
        // being rejected outright.
        if (!(obj instanceof com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey)) {
          return super.equals(obj);
        }
        com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey other = (com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey) obj;

        // Presence has to match before values are compared. An explicitly set empty object id
        // therefore differs from an unset one, even though both getters return the same default
        // instance.
        if (hasObjectId() != other.hasObjectId()) return false;
        if (hasObjectId()) {
          if (!getObjectId()
              .equals(other.getObjectId())) return false;
        }
        // Keys with different active members are never equal. For example, an empty name and index
        // 0 differ even though both hold a default value.
        if (!getValueCase().equals(other.getValueCase())) return false;
        switch (valueCase_) {
          case 2:
            // getName decodes either stored form, so two keys holding the same name as a String
            // and as a ByteString compare as equal.
            if (!getName()
                .equals(other.getName())) return false;
            break;
          case 3:
            if (getIndex()
                != other.getIndex()) return false;
            break;
          case 4:
            if (!getSymbolId()
                .equals(other.getSymbolId())) return false;
            break;
          case 0:
          default:
        }
        // Unknown fields also take part, so two keys that differ only in unrecognized data are not
        // equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
      }

      @java.lang.Override
      public int hashCode() {
        // A stored 0 means the hash is not yet computed. A hash that happens to come out as 0 is
        // therefore computed again on every call, though the result stays the same.
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        // Mixes the descriptor hash with each present field's number and value, using the
        // multipliers 19, 37, 53 and 29. Field numbers are mixed in so that, for example, name ""
        // and index 0 tend to hash differently.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasObjectId()) {
          hash = (37 * hash) + OBJECT_ID_FIELD_NUMBER;
          hash = (53 * hash) + getObjectId().hashCode();
        }
        switch (valueCase_) {
          case 2:
            hash = (37 * hash) + NAME_FIELD_NUMBER;
            hash = (53 * hash) + getName().hashCode();
            break;
          case 3:
            hash = (37 * hash) + INDEX_FIELD_NUMBER;
            // The index is added as its raw int value, with no further hashing.
            hash = (53 * hash) + getIndex();
            break;
          case 4:
            hash = (37 * hash) + SYMBOL_ID_FIELD_NUMBER;
            hash = (53 * hash) + getSymbolId().hashCode();
            break;
          case 0:
          default:
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      public static com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey parseFrom(
          java.nio.ByteBuffer data)
          throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
        // Every byte-based parseFrom overload delegates to PARSER. Malformed data raises
        // InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
      }
      public static com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey parseFrom(
          java.nio.ByteBuffer data,
          com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey parseFrom(
          com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString data)
          throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey parseFrom(
          com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString data,
          com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey parseFrom(byte[] data)
          throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey parseFrom(
          byte[] data,
          com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        // The stream-based overloads go through parseWithIOException, so I/O failures from the
        // stream surface as plain IOException and are not wrapped.
        return com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage
            .parseWithIOException(PARSER, input);
      }
      public static com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey parseFrom(
          java.io.InputStream input,
          com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage
            .parseWithIOException(PARSER, input, extensionRegistry);
      }
      public static com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        // Reads a varint length prefix first and then only that many bytes, so several keys can be
        // read one after another from the same stream.
        return com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage
            .parseDelimitedWithIOException(PARSER, input);
      }

      public static com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey parseDelimitedFrom(
          java.io.InputStream input,
          com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }
      public static com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey parseFrom(
          com.teamdev.jxbrowser.deps.com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage
            .parseWithIOException(PARSER, input);
      }
      public static com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey parseFrom(
          com.teamdev.jxbrowser.deps.com.google.protobuf.CodedInputStream input,
          com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      @java.lang.Override
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder() {
        // The default instance's toBuilder returns a fresh empty Builder, so every call yields a
        // new independent builder.
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey prototype) {
        // Starts from an empty builder and merges the prototype in, which copies every field the
        // prototype has set.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      @java.lang.Override
      public Builder toBuilder() {
        // The default instance has nothing to merge, so it skips the merge and returns an empty
        // Builder directly.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      @java.lang.Override
      protected Builder newBuilderForType(
              com.teamdev.jxbrowser.deps.com.google.protobuf.AbstractMessage.BuilderParent parent) {
        // Creates a builder nested under a parent builder. The parent is told about changes so
        // that it can invalidate its own cached state.
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Protobuf type {@code rpc.JsPropertyKey}
       */
      public static final class Builder extends
          com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.Builder<Builder> implements
          // @@protoc_insertion_point(builder_implements:rpc.JsPropertyKey)
          com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKeyOrBuilder {
        /**
         * The Builder is the mutable side of the message. It keeps its own bitField0_, valueCase_
         * and value_, and it can hand object_id and symbol_id over to lazily created field
         * builders so that nested messages can be edited in place. getDescriptor returns the same
         * descriptor as the message class.
         */
        public static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
          return com.teamdev.jxbrowser.js.internal.rpc.JsObjectProto.internal_static_rpc_JsPropertyKey_descriptor;
        }

        @java.lang.Override
        protected com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
          return com.teamdev.jxbrowser.js.internal.rpc.JsObjectProto.internal_static_rpc_JsPropertyKey_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey.class, com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey.Builder.class);
        }

        // Construct using com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey.newBuilder()
        private Builder() {
          // Creates the object id field builder eagerly when the library-wide flag asks for it,
          // and otherwise leaves it to be created on first use.
          maybeForceBuilderInitialization();
        }

        private Builder(
            com.teamdev.jxbrowser.deps.com.google.protobuf.AbstractMessage.BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
          if (com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
            getObjectIdFieldBuilder();
          }
        }
        @java.lang.Override
        public Builder clear() {
          // Resets the builder to the empty state. The object id field builder is disposed and
          // dropped, and it is rebuilt on the next access.
          super.clear();
          bitField0_ = 0;
          objectId_ = null;
          if (objectIdBuilder_ != null) {
            objectIdBuilder_.dispose();
            objectIdBuilder_ = null;
          }
          // The symbol id field builder, by contrast, is only cleared and kept for reuse.
          if (symbolIdBuilder_ != null) {
            symbolIdBuilder_.clear();
          }
          valueCase_ = 0;
          value_ = null;
          return this;
        }

        @java.lang.Override
        public com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
          return com.teamdev.jxbrowser.js.internal.rpc.JsObjectProto.internal_static_rpc_JsPropertyKey_descriptor;
        }

        @java.lang.Override
        public com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey getDefaultInstanceForType() {
          return com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey.getDefaultInstance();
        }

        @java.lang.Override
        public com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey build() {
          // isInitialized always returns true for this message, so this check never throws here
          // and build behaves like buildPartial.
          com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        @java.lang.Override
        public com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey buildPartial() {
          // Copies the object id only when some presence bit is set, while the oneof is always
          // copied. onBuilt then lets the builder know it has produced a message.
          com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey result = new com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey(this);
          if (bitField0_ != 0) { buildPartial0(result); }
          buildPartialOneofs(result);
          onBuilt();
          return result;
        }

        private void buildPartial0(com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey result) {
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            // When a field builder exists, it holds the current value and objectId_ is null, so
            // the value must come from the field builder's build.
            result.objectId_ = objectIdBuilder_ == null
                ? objectId_
                : objectIdBuilder_.build();
            to_bitField0_ |= 0x00000001;
          }
          // ORs the bits into the result, so the bits the result already carries are kept
          // alongside the new ones.
          result.bitField0_ |= to_bitField0_;
        }

        private void buildPartialOneofs(com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey result) {
          // Copies the case number and the slot reference as they are. The String, ByteString and
          // Integer payloads are immutable, so the new message and the builder can share them.
          result.valueCase_ = valueCase_;
          result.value_ = this.value_;
          // While a symbol field builder exists, the builder's value_ is null and the symbol lives
          // in the field builder, so the result takes a freshly built JsSymbolId instead.
          if (valueCase_ == 4 &&
              symbolIdBuilder_ != null) {
            result.value_ = symbolIdBuilder_.build();
          }
        }

        @java.lang.Override
        public Builder mergeFrom(com.teamdev.jxbrowser.deps.com.google.protobuf.Message other) {
          // A JsPropertyKey goes to the typed merge. Any other message type falls back to the
          // generic reflective merge in the superclass.
          if (other instanceof com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey) {
            return mergeFrom((com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public Builder mergeFrom(com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey other) {
          // Merging the default instance is a no-op, detected by reference identity so that no
          // field-by-field work is done.
          if (other == com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey.getDefaultInstance()) return this;
          if (other.hasObjectId()) {
            // The object id is merged field by field into any existing one rather than replacing
            // it.
            mergeObjectId(other.getObjectId());
          }
          // The oneof follows last-one-wins: an incoming member replaces whatever member this
          // builder had. For example, a builder holding name "x" that merges a key with index 5
          // ends up with index 5 and no name.
          switch (other.getValueCase()) {
            case NAME: {
              valueCase_ = 2;
              // Copies the raw slot, whether String or ByteString, so the merge doesn't force a
              // UTF-8 conversion.
              value_ = other.value_;
              onChanged();
              break;
            }
            case INDEX: {
              setIndex(other.getIndex());
              break;
            }
            case SYMBOL_ID: {
              // If this builder already holds a symbol id, the incoming one is merged into it
              // field by field; otherwise it replaces the current member.
              mergeSymbolId(other.getSymbolId());
              break;
            }
            case VALUE_NOT_SET: {
              break;
            }
          }
          // Unknown fields from the other key are added to this builder's own unknown fields.
          this.mergeUnknownFields(other.getUnknownFields());
          onChanged();
          return this;
        }

        @java.lang.Override
        public final boolean isInitialized() {
          return true;
        }

        @java.lang.Override
        public Builder mergeFrom(
            com.teamdev.jxbrowser.deps.com.google.protobuf.CodedInputStream input,
            com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          // A null registry is rejected up front, before any input is read.
          if (extensionRegistry == null) {
            throw new java.lang.NullPointerException();
          }
          try {
            boolean done = false;
            while (!done) {
              // Each tag packs the field number and wire type as number * 8 + type. So 10 is field
              // 1 length-delimited, 18 is field 2 length-delimited, 24 is field 3 varint and 34 is
              // field 4 length-delimited. A tag of 0 marks the end of the input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10: {
                  // Reads into the existing object id field builder, so the same field appearing
                  // twice in the input merges both copies rather than keeping only the last.
                  input.readMessage(
                      getObjectIdFieldBuilder().getBuilder(),
                      extensionRegistry);
                  bitField0_ |= 0x00000001;
                  break;
                } // case 10
                case 18: {
                  // Input bytes that aren't valid UTF-8 are rejected with an exception, so a
                  // parsed name is always valid UTF-8.
                  java.lang.String s = input.readStringRequireUtf8();
                  valueCase_ = 2;
                  value_ = s;
                  break;
                } // case 18
                case 24: {
                  // readUInt32 returns a signed int, which is autoboxed into the slot as an
                  // Integer, matching the cast in getIndex.
                  value_ = input.readUInt32();
                  valueCase_ = 3;
                  break;
                } // case 24
                case 34: {
                  // getSymbolIdFieldBuilder keeps an existing symbol id, so repeated symbol_id
                  // entries merge. If name or index was active, it starts from the default symbol
                  // instead.
                  input.readMessage(
                      getSymbolIdFieldBuilder().getBuilder(),
                      extensionRegistry);
                  valueCase_ = 4;
                  break;
                } // case 34
                default: {
                  // parseUnknownField stores unrecognized fields for later re-emission and returns
                  // false only on an end-group tag, which stops the loop.
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                    done = true; // was an endgroup tag
                  }
                  break;
                } // default:
              } // switch (tag)
            } // while (!done)
          } catch (com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException e) {
            // If the protobuf exception wraps an underlying I/O failure, that original IOException
            // is rethrown instead.
            throw e.unwrapIOException();
          } finally {
            // Runs even when parsing fails, so parent builders are told about the fields that were
            // read before the error.
            onChanged();
          } // finally
          return this;
        }
        /**
         * Uses the same case numbers and slot types as the message's own valueCase_ and value_.
         */
        private int valueCase_ = 0;
        private java.lang.Object value_;
        public ValueCase
            getValueCase() {
          return ValueCase.forNumber(
              valueCase_);
        }

        public Builder clearValue() {
          // Clears whichever member is active by resetting the case and the slot together.
          valueCase_ = 0;
          value_ = null;
          onChanged();
          return this;
        }

        /**
         * Bit 0x1 marks object_id as present in the builder, with the same meaning it has in the
         * message.
         */
        private int bitField0_;

        /**
         * Only one of objectId_ and objectIdBuilder_ holds the value at any time. Once the field
         * builder exists, objectId_ is set to null.
         */
        private com.teamdev.jxbrowser.internal.rpc.JsObjectId objectId_;
        private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
            com.teamdev.jxbrowser.internal.rpc.JsObjectId, com.teamdev.jxbrowser.internal.rpc.JsObjectId.Builder, com.teamdev.jxbrowser.internal.rpc.JsObjectIdOrBuilder> objectIdBuilder_;
        /**
         * <pre>
         * Unique identifier of the object that encloses the property.
         * </pre>
         *
         * <code>optional .rpc.JsObjectId object_id = 1;</code>
         * @return Whether the objectId field is set.
         */
        public boolean hasObjectId() {
          return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <pre>
         * Unique identifier of the object that encloses the property.
         * </pre>
         *
         * <code>optional .rpc.JsObjectId object_id = 1;</code>
         * @return The objectId.
         */
        public com.teamdev.jxbrowser.internal.rpc.JsObjectId getObjectId() {
          // Reads from the field builder when one exists, and otherwise from the plain field,
          // falling back to the default instance.
          if (objectIdBuilder_ == null) {
            return objectId_ == null ? com.teamdev.jxbrowser.internal.rpc.JsObjectId.getDefaultInstance() : objectId_;
          } else {
            return objectIdBuilder_.getMessage();
          }
        }
        /**
         * <pre>
         * Unique identifier of the object that encloses the property.
         * </pre>
         *
         * <code>optional .rpc.JsObjectId object_id = 1;</code>
         */
        public Builder setObjectId(com.teamdev.jxbrowser.internal.rpc.JsObjectId value) {
          // Without a field builder, null is rejected here. With one, the value is handed to the
          // field builder.
          if (objectIdBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            objectId_ = value;
          } else {
            objectIdBuilder_.setMessage(value);
          }
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }
        /**
         * <pre>
         * Unique identifier of the object that encloses the property.
         * </pre>
         *
         * <code>optional .rpc.JsObjectId object_id = 1;</code>
         */
        public Builder setObjectId(
            com.teamdev.jxbrowser.internal.rpc.JsObjectId.Builder builderForValue) {
          if (objectIdBuilder_ == null) {
            // Builds the supplied builder at once and stores the resulting message, so later
            // changes to builderForValue don't affect this key.
            objectId_ = builderForValue.build();
          } else {
            objectIdBuilder_.setMessage(builderForValue.build());
          }
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }
        /**
         * <pre>
         * Unique identifier of the object that encloses the property.
         * </pre>
         *
         * <code>optional .rpc.JsObjectId object_id = 1;</code>
         */
        public Builder mergeObjectId(com.teamdev.jxbrowser.internal.rpc.JsObjectId value) {
          // Merges field by field only when a non-default object id is already set. Otherwise the
          // incoming value simply replaces the field, which skips a needless merge into an empty
          // message.
          if (objectIdBuilder_ == null) {
            if (((bitField0_ & 0x00000001) != 0) &&
              objectId_ != null &&
              objectId_ != com.teamdev.jxbrowser.internal.rpc.JsObjectId.getDefaultInstance()) {
              getObjectIdBuilder().mergeFrom(value);
            } else {
              objectId_ = value;
            }
          } else {
            objectIdBuilder_.mergeFrom(value);
          }
          if (objectId_ != null) {
            bitField0_ |= 0x00000001;
            onChanged();
          }
          return this;
        }
        /**
         * <pre>
         * Unique identifier of the object that encloses the property.
         * </pre>
         *
         * <code>optional .rpc.JsObjectId object_id = 1;</code>
         */
        public Builder clearObjectId() {
          // Clears the presence bit, drops the plain value and disposes any field builder,
          // returning object_id to the unset state.
          bitField0_ = (bitField0_ & ~0x00000001);
          objectId_ = null;
          if (objectIdBuilder_ != null) {
            objectIdBuilder_.dispose();
            objectIdBuilder_ = null;
          }
          onChanged();
          return this;
        }
        /**
         * <pre>
         * Unique identifier of the object that encloses the property.
         * </pre>
         *
         * <code>optional .rpc.JsObjectId object_id = 1;</code>
         */
        public com.teamdev.jxbrowser.internal.rpc.JsObjectId.Builder getObjectIdBuilder() {
          // Marks object_id present as soon as the builder is requested. Even if nothing is set on
          // it, hasObjectId becomes true and an empty object id is serialized.
          bitField0_ |= 0x00000001;
          onChanged();
          return getObjectIdFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * Unique identifier of the object that encloses the property.
         * </pre>
         *
         * <code>optional .rpc.JsObjectId object_id = 1;</code>
         */
        public com.teamdev.jxbrowser.internal.rpc.JsObjectIdOrBuilder getObjectIdOrBuilder() {
          // Gives read access without forcing a field builder to be created.
          if (objectIdBuilder_ != null) {
            return objectIdBuilder_.getMessageOrBuilder();
          } else {
            return objectId_ == null ?
                com.teamdev.jxbrowser.internal.rpc.JsObjectId.getDefaultInstance() : objectId_;
          }
        }
        /**
         * <pre>
         * Unique identifier of the object that encloses the property.
         * </pre>
         *
         * <code>optional .rpc.JsObjectId object_id = 1;</code>
         */
        private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
            com.teamdev.jxbrowser.internal.rpc.JsObjectId, com.teamdev.jxbrowser.internal.rpc.JsObjectId.Builder, com.teamdev.jxbrowser.internal.rpc.JsObjectIdOrBuilder>
            getObjectIdFieldBuilder() {
          // Creates the field builder on first use, seeded with the current value and linked to
          // this builder so edits propagate. objectId_ is then nulled because the field builder
          // now owns the value.
          if (objectIdBuilder_ == null) {
            objectIdBuilder_ = new com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
                com.teamdev.jxbrowser.internal.rpc.JsObjectId, com.teamdev.jxbrowser.internal.rpc.JsObjectId.Builder, com.teamdev.jxbrowser.internal.rpc.JsObjectIdOrBuilder>(
                    getObjectId(),
                    getParentForChildren(),
                    isClean());
            objectId_ = null;
          }
          return objectIdBuilder_;
        }

        /**
         * <pre>
         * The name of the property in string form.
         * </pre>
         *
         * <code>string name = 2;</code>
         * @return Whether the name field is set.
         */
        public boolean hasName() {
          // True only while name is the active member of the builder's oneof.
          return valueCase_ == 2;
        }
        /**
         * <pre>
         * The name of the property in string form.
         * </pre>
         *
         * <code>string name = 2;</code>
         * @return The name.
         */
        public java.lang.String getName() {
          // Behaves like the message's getName: it returns "" when name isn't active and caches
          // the decoded String back into the slot.
          java.lang.Object ref = "";
          if (valueCase_ == 2) {
            ref = value_;
          }
          if (!(ref instanceof java.lang.String)) {
            com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString bs =
                (com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            if (valueCase_ == 2) {
              value_ = s;
            }
            return s;
          } else {
            return (java.lang.String) ref;
          }
        }
        /**
         * <pre>
         * The name of the property in string form.
         * </pre>
         *
         * <code>string name = 2;</code>
         * @return The bytes for name.
         */
        public com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString
            getNameBytes() {
          // Behaves like the message's getNameBytes: it encodes a String to UTF-8 once and caches
          // the ByteString.
          java.lang.Object ref = "";
          if (valueCase_ == 2) {
            ref = value_;
          }
          if (ref instanceof String) {
            com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString b = 
                com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            if (valueCase_ == 2) {
              value_ = b;
            }
            return b;
          } else {
            return (com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString) ref;
          }
        }
        /**
         * <pre>
         * The name of the property in string form.
         * </pre>
         *
         * <code>string name = 2;</code>
         * @param value The name to set.
         */
        public Builder setName(
            java.lang.String value) {
          // Null is rejected. Setting a name makes it the active member and discards any index or
          // symbol id.
          if (value == null) { throw new NullPointerException(); }
          valueCase_ = 2;
          value_ = value;
          onChanged();
          return this;
        }
        /**
         * <pre>
         * The name of the property in string form.
         * </pre>
         *
         * <code>string name = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearName() {
          // Clears only when name is the active member, so calling it while index is set leaves
          // the index untouched.
          if (valueCase_ == 2) {
            valueCase_ = 0;
            value_ = null;
            onChanged();
          }
          return this;
        }
        /**
         * <pre>
         * The name of the property in string form.
         * </pre>
         *
         * <code>string name = 2;</code>
         * @param value The bytes for name to set.
         */
        public Builder setNameBytes(
          com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString value) {
          if (value == null) { throw new NullPointerException(); }
          // Throws if the bytes aren't valid UTF-8, so setNameBytes has the same guarantee as a
          // parsed name.
          checkByteStringIsUtf8(value);
          valueCase_ = 2;
          value_ = value;
          onChanged();
          return this;
        }

        /**
         * <pre>
         * The index of the property in an array, if it is an array element.
         * </pre>
         *
         * <code>uint32 index = 3;</code>
         * @return Whether the index field is set.
         */
        public boolean hasIndex() {
          // True only while index is the active member of the builder's oneof.
          return valueCase_ == 3;
        }
        /**
         * <pre>
         * The index of the property in an array, if it is an array element.
         * </pre>
         *
         * <code>uint32 index = 3;</code>
         * @return The index.
         */
        public int getIndex() {
          // Same unboxing as the message's getIndex, returning 0 when index isn't active.
          if (valueCase_ == 3) {
            return (java.lang.Integer) value_;
          }
          return 0;
        }
        /**
         * <pre>
         * The index of the property in an array, if it is an array element.
         * </pre>
         *
         * <code>uint32 index = 3;</code>
         * @param value The index to set.
         */
        public Builder setIndex(int value) {

          // Any int is accepted. Negative values stand for unsigned numbers above 2147483647 and
          // are written as such; for example, -1 is serialized as 4294967295.
          valueCase_ = 3;
          value_ = value;
          onChanged();
          return this;
        }
        /**
         * <pre>
         * The index of the property in an array, if it is an array element.
         * </pre>
         *
         * <code>uint32 index = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearIndex() {
          // Clears only when index is the active member.
          if (valueCase_ == 3) {
            valueCase_ = 0;
            value_ = null;
            onChanged();
          }
          return this;
        }

        /**
         * Created lazily. While it holds the symbol id, value_ is null and valueCase_ is 4.
         */
        private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
            com.teamdev.jxbrowser.internal.rpc.JsSymbolId, com.teamdev.jxbrowser.internal.rpc.JsSymbolId.Builder, com.teamdev.jxbrowser.internal.rpc.JsSymbolIdOrBuilder> symbolIdBuilder_;
        /**
         * <pre>
         * The symbol key of the property.
         * </pre>
         *
         * <code>.rpc.JsSymbolId symbol_id = 4;</code>
         * @return Whether the symbolId field is set.
         */
        @java.lang.Override
        public boolean hasSymbolId() {
          return valueCase_ == 4;
        }
        /**
         * <pre>
         * The symbol key of the property.
         * </pre>
         *
         * <code>.rpc.JsSymbolId symbol_id = 4;</code>
         * @return The symbolId.
         */
        @java.lang.Override
        public com.teamdev.jxbrowser.internal.rpc.JsSymbolId getSymbolId() {
          // Reads the symbol id from the field builder when one exists, and otherwise from the
          // slot. Either way it returns the default instance when symbol_id isn't active.
          if (symbolIdBuilder_ == null) {
            if (valueCase_ == 4) {
              return (com.teamdev.jxbrowser.internal.rpc.JsSymbolId) value_;
            }
            return com.teamdev.jxbrowser.internal.rpc.JsSymbolId.getDefaultInstance();
          } else {
            if (valueCase_ == 4) {
              return symbolIdBuilder_.getMessage();
            }
            return com.teamdev.jxbrowser.internal.rpc.JsSymbolId.getDefaultInstance();
          }
        }
        /**
         * <pre>
         * The symbol key of the property.
         * </pre>
         *
         * <code>.rpc.JsSymbolId symbol_id = 4;</code>
         */
        public Builder setSymbolId(com.teamdev.jxbrowser.internal.rpc.JsSymbolId value) {
          // Without a field builder, null is rejected and the slot is set directly. With one, the
          // value goes through the field builder. In both cases symbol_id becomes the active
          // member.
          if (symbolIdBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            value_ = value;
            onChanged();
          } else {
            symbolIdBuilder_.setMessage(value);
          }
          valueCase_ = 4;
          return this;
        }
        /**
         * <pre>
         * The symbol key of the property.
         * </pre>
         *
         * <code>.rpc.JsSymbolId symbol_id = 4;</code>
         */
        public Builder setSymbolId(
            com.teamdev.jxbrowser.internal.rpc.JsSymbolId.Builder builderForValue) {
          if (symbolIdBuilder_ == null) {
            // Builds the supplied builder at once, so later edits to builderForValue are not
            // reflected in this key.
            value_ = builderForValue.build();
            onChanged();
          } else {
            symbolIdBuilder_.setMessage(builderForValue.build());
          }
          valueCase_ = 4;
          return this;
        }
        /**
         * <pre>
         * The symbol key of the property.
         * </pre>
         *
         * <code>.rpc.JsSymbolId symbol_id = 4;</code>
         */
        public Builder mergeSymbolId(com.teamdev.jxbrowser.internal.rpc.JsSymbolId value) {
          // A current non-default symbol id is merged with the incoming one into a new message.
          // Otherwise, including when name or index was active, the incoming value replaces the
          // slot.
          if (symbolIdBuilder_ == null) {
            if (valueCase_ == 4 &&
                value_ != com.teamdev.jxbrowser.internal.rpc.JsSymbolId.getDefaultInstance()) {
              value_ = com.teamdev.jxbrowser.internal.rpc.JsSymbolId.newBuilder((com.teamdev.jxbrowser.internal.rpc.JsSymbolId) value_)
                  .mergeFrom(value).buildPartial();
            } else {
              value_ = value;
            }
            onChanged();
          } else {
            // With a field builder, it merges only when symbol_id is already active. Otherwise it
            // overwrites, so a leftover symbol from an earlier state is never merged in.
            if (valueCase_ == 4) {
              symbolIdBuilder_.mergeFrom(value);
            } else {
              symbolIdBuilder_.setMessage(value);
            }
          }
          valueCase_ = 4;
          return this;
        }
        /**
         * <pre>
         * The symbol key of the property.
         * </pre>
         *
         * <code>.rpc.JsSymbolId symbol_id = 4;</code>
         */
        public Builder clearSymbolId() {
          // With a field builder present, the field builder is cleared even when symbol_id isn't
          // the active member.
          if (symbolIdBuilder_ == null) {
            if (valueCase_ == 4) {
              valueCase_ = 0;
              value_ = null;
              onChanged();
            }
          } else {
            if (valueCase_ == 4) {
              valueCase_ = 0;
              value_ = null;
            }
            symbolIdBuilder_.clear();
          }
          return this;
        }
        /**
         * <pre>
         * The symbol key of the property.
         * </pre>
         *
         * <code>.rpc.JsSymbolId symbol_id = 4;</code>
         */
        public com.teamdev.jxbrowser.internal.rpc.JsSymbolId.Builder getSymbolIdBuilder() {
          // Requesting the symbol builder makes symbol_id the active member at once, discarding
          // any name or index.
          return getSymbolIdFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * The symbol key of the property.
         * </pre>
         *
         * <code>.rpc.JsSymbolId symbol_id = 4;</code>
         */
        @java.lang.Override
        public com.teamdev.jxbrowser.internal.rpc.JsSymbolIdOrBuilder getSymbolIdOrBuilder() {
          // Hands out the field builder only while symbol_id is active, and otherwise falls back
          // to the stored message or the default.
          if ((valueCase_ == 4) && (symbolIdBuilder_ != null)) {
            return symbolIdBuilder_.getMessageOrBuilder();
          } else {
            if (valueCase_ == 4) {
              return (com.teamdev.jxbrowser.internal.rpc.JsSymbolId) value_;
            }
            return com.teamdev.jxbrowser.internal.rpc.JsSymbolId.getDefaultInstance();
          }
        }
        /**
         * <pre>
         * The symbol key of the property.
         * </pre>
         *
         * <code>.rpc.JsSymbolId symbol_id = 4;</code>
         */
        private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
            com.teamdev.jxbrowser.internal.rpc.JsSymbolId, com.teamdev.jxbrowser.internal.rpc.JsSymbolId.Builder, com.teamdev.jxbrowser.internal.rpc.JsSymbolIdOrBuilder>
            getSymbolIdFieldBuilder() {
          if (symbolIdBuilder_ == null) {
            // If another member was active, its payload is replaced by the default symbol, so the
            // field builder never starts from a String or Integer.
            if (!(valueCase_ == 4)) {
              value_ = com.teamdev.jxbrowser.internal.rpc.JsSymbolId.getDefaultInstance();
            }
            symbolIdBuilder_ = new com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
                com.teamdev.jxbrowser.internal.rpc.JsSymbolId, com.teamdev.jxbrowser.internal.rpc.JsSymbolId.Builder, com.teamdev.jxbrowser.internal.rpc.JsSymbolIdOrBuilder>(
                    (com.teamdev.jxbrowser.internal.rpc.JsSymbolId) value_,
                    getParentForChildren(),
                    isClean());
            // The field builder now owns the value, so the slot is nulled to keep a single source
            // of truth.
            value_ = null;
          }
          // Forces symbol_id to be the active member and signals a change, even when the field
          // builder already existed.
          valueCase_ = 4;
          onChanged();
          return symbolIdBuilder_;
        }

        // @@protoc_insertion_point(builder_scope:rpc.JsPropertyKey)
      }

      // @@protoc_insertion_point(class_scope:rpc.JsPropertyKey)
      private static final com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey DEFAULT_INSTANCE;
      static {
        // A shared empty key with no object id and no oneof member. It is returned by
        // getDefaultInstance and used as the starting point for new builders.
        DEFAULT_INSTANCE = new com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey();
      }

      public static com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Parses by filling a fresh builder. It returns buildPartial, so no initialization check
       * runs on the parsed key.
       */
      private static final com.teamdev.jxbrowser.deps.com.google.protobuf.Parser<JsPropertyKey>
          PARSER = new com.teamdev.jxbrowser.deps.com.google.protobuf.AbstractParser<JsPropertyKey>() {
        @java.lang.Override
        public JsPropertyKey parsePartialFrom(
            com.teamdev.jxbrowser.deps.com.google.protobuf.CodedInputStream input,
            com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
          Builder builder = newBuilder();
          try {
            builder.mergeFrom(input, extensionRegistry);
          } catch (com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException e) {
            // On failure, the partially read key is attached to the exception so that callers can
            // inspect what was decoded before the error.
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (com.teamdev.jxbrowser.deps.com.google.protobuf.UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
          } catch (java.io.IOException e) {
            // Any other I/O failure is wrapped in InvalidProtocolBufferException, again carrying
            // the partial key.
            throw new com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException(e)
                .setUnfinishedMessage(builder.buildPartial());
          }
          return builder.buildPartial();
        }
      };

      /**
       * Exposes the shared parser, the same object that every parseFrom overload uses.
       */
      public static com.teamdev.jxbrowser.deps.com.google.protobuf.Parser<JsPropertyKey> parser() {
        return PARSER;
      }

      @java.lang.Override
      public com.teamdev.jxbrowser.deps.com.google.protobuf.Parser<JsPropertyKey> getParserForType() {
        return PARSER;
      }

      @java.lang.Override
      public com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

}
