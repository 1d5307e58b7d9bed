/*
 * JsSymbolId is an immutable protobuf message with two fields: an optional nested PageContextId
 * (field 1) and an int32 value (field 2). New instances come from the nested Builder, or from the
 * shared PARSER, which fills a Builder through mergeFrom(CodedInputStream) and returns
 * buildPartial(). Bit 0x1 of bitField0_ records whether the page context is present. The value has
 * no presence bit in the message, so zero and "unset" look the same. writeTo, getSerializedSize,
 * equals and hashCode all read that same bit and value, and the size and hash code are cached
 * after they are first computed.
 */
package com.teamdev.jxbrowser.internal.rpc;

public final class JsSymbolId extends com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage implements
    JsSymbolIdOrBuilder {
  private static final long serialVersionUID = 0L;
  /**
   * Used by Builder.buildPartial, which then copies the builder's fields straight into the new
   * instance's private fields through buildPartial0.
   */
  private JsSymbolId(com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.Builder<?> builder) {
    super(builder);
  }
  /**
   * Called only once, to create DEFAULT_INSTANCE, so every field keeps its default of null or
   * zero.
   */
  private JsSymbolId() {
  }

  public static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // Also feeds hashCode, so instances of different message types with equal fields still tend to
    // hash differently.
    return com.teamdev.jxbrowser.internal.rpc.IdentifiersProto.internal_static_JsSymbolId_descriptor;
  }

  @Override
  protected com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is set up lazily on first reflective access and maps descriptor fields to
    // this class and its Builder.
    return com.teamdev.jxbrowser.internal.rpc.IdentifiersProto.internal_static_JsSymbolId_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.teamdev.jxbrowser.internal.rpc.JsSymbolId.class, com.teamdev.jxbrowser.internal.rpc.JsSymbolId.Builder.class);
  }

  /**
   * Only bit 0x1 is ever set here, because buildPartial0 copies only the page-context presence bit
   * into the message.
   */
  private int bitField0_;
  public static final int PAGE_CONTEXT_ID_FIELD_NUMBER = 1;
  /**
   * Holds null while the field is unset; the getters put the default instance in its place.
   */
  private com.teamdev.jxbrowser.internal.rpc.PageContextId pageContextId_;
  /**
   * <code>.PageContextId page_context_id = 1;</code>
   * @return Whether the pageContextId field is set.
   */
  @java.lang.Override
  public boolean hasPageContextId() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.PageContextId page_context_id = 1;</code>
   * @return The pageContextId.
   */
  @java.lang.Override
  public com.teamdev.jxbrowser.internal.rpc.PageContextId getPageContextId() {
    // Never returns null. An unset field yields PageContextId.getDefaultInstance(), so use
    // hasPageContextId to tell "unset" apart from "set to default".
    return pageContextId_ == null ? com.teamdev.jxbrowser.internal.rpc.PageContextId.getDefaultInstance() : pageContextId_;
  }
  /**
   * <code>.PageContextId page_context_id = 1;</code>
   */
  @java.lang.Override
  public com.teamdev.jxbrowser.internal.rpc.PageContextIdOrBuilder getPageContextIdOrBuilder() {
    return pageContextId_ == null ? com.teamdev.jxbrowser.internal.rpc.PageContextId.getDefaultInstance() : pageContextId_;
  }

  public static final int VALUE_FIELD_NUMBER = 2;
  /**
   * Zero is both the default and the unset state; nothing can tell an explicit 0 apart from a
   * missing value.
   */
  private int value_ = 0;
  /**
   * <code>int32 value = 2;</code>
   * @return The value.
   */
  @java.lang.Override
  public int getValue() {
    return value_;
  }

  /**
   * Tri-state cache: -1 means not yet checked, 1 means initialized, 0 means not initialized.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field is required, so the check always succeeds and the cache is set to 1 on first call.
    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Field 1 is written whenever its bit is set, even if the nested message equals the default
    // instance; that keeps presence across a round trip.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(1, getPageContextId());
    }
    // Zero is skipped. For example, value 5 is written as tag byte 16 (field 2, varint) followed
    // by byte 5, while a negative int32 is sign-extended and takes ten varint bytes.
    if (value_ != 0) {
      output.writeInt32(2, value_);
    }
    // Fields that were parsed but not recognised are written back, so they survive a parse and
    // reserialize cycle.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // A cached size of -1 means not yet computed; caching works because the message never changes
    // after it is built.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      // Counts the tag byte, the varint length prefix and the nested message's own serialized
      // size.
      size += com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream.computeMessageSize(1, getPageContextId());
    }
    if (value_ != 0) {
      size += com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream.computeInt32Size(2, value_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof com.teamdev.jxbrowser.internal.rpc.JsSymbolId)) {
      // Any other kind of object is handed to the base class comparison.
      return super.equals(obj);
    }
    com.teamdev.jxbrowser.internal.rpc.JsSymbolId other = (com.teamdev.jxbrowser.internal.rpc.JsSymbolId) obj;

    // Presence is compared first, so a page context set to the default differs from one that is
    // absent.
    if (hasPageContextId() != other.hasPageContextId()) return false;
    if (hasPageContextId()) {
      if (!getPageContextId()
          .equals(other.getPageContextId())) return false;
    }
    if (getValue()
        != other.getValue()) return false;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different extra data are not equal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // Zero marks "not computed"; a hash that truly comes out as 0 is recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Each present field mixes in its field number and then its value with different multipliers,
    // so equal values in different fields shift the hash differently.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasPageContextId()) {
      hash = (37 * hash) + PAGE_CONTEXT_ID_FIELD_NUMBER;
      hash = (53 * hash) + getPageContextId().hashCode();
    }
    // The value is always mixed in, even when zero, which matches equals comparing it without a
    // presence check.
    hash = (37 * hash) + VALUE_FIELD_NUMBER;
    hash = (53 * hash) + getValue();
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static com.teamdev.jxbrowser.internal.rpc.JsSymbolId parseFrom(
      java.nio.ByteBuffer data)
      throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
    // Every parseFrom overload hands off to PARSER; those for byte buffers, ByteStrings and arrays
    // report malformed input as InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static com.teamdev.jxbrowser.internal.rpc.JsSymbolId parseFrom(
      java.nio.ByteBuffer data,
      com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.teamdev.jxbrowser.internal.rpc.JsSymbolId parseFrom(
      com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString data)
      throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.teamdev.jxbrowser.internal.rpc.JsSymbolId parseFrom(
      com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString data,
      com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.teamdev.jxbrowser.internal.rpc.JsSymbolId parseFrom(byte[] data)
      throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.teamdev.jxbrowser.internal.rpc.JsSymbolId parseFrom(
      byte[] data,
      com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.teamdev.jxbrowser.internal.rpc.JsSymbolId parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Stream-based overloads go through parseWithIOException, so plain I/O failures reach the
    // caller as IOException rather than wrapped.
    return com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static com.teamdev.jxbrowser.internal.rpc.JsSymbolId parseFrom(
      java.io.InputStream input,
      com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.teamdev.jxbrowser.internal.rpc.JsSymbolId parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix first and parses only that many bytes, which lets several
    // messages share one stream.
    return com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.teamdev.jxbrowser.internal.rpc.JsSymbolId parseDelimitedFrom(
      java.io.InputStream input,
      com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.teamdev.jxbrowser.internal.rpc.JsSymbolId parseFrom(
      com.teamdev.jxbrowser.deps.com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static com.teamdev.jxbrowser.internal.rpc.JsSymbolId parseFrom(
      com.teamdev.jxbrowser.deps.com.google.protobuf.CodedInputStream input,
      com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // toBuilder on the default instance returns a new empty Builder, so this skips any merge work.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.teamdev.jxbrowser.internal.rpc.JsSymbolId prototype) {
    // The result starts empty and takes the prototype's present fields; a zero value in the
    // prototype is not copied.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // Merging the default instance would change nothing, so a plain new Builder is returned for
    // it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      com.teamdev.jxbrowser.deps.com.google.protobuf.AbstractMessage.BuilderParent parent) {
    // The parent is told of changes, which lets an enclosing builder mark itself changed when this
    // nested one is edited.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Mutable counterpart of the message. Bit 0x1 of its bitField0_ tracks the page context and bit
   * 0x2 tracks the value. The page context lives either in pageContextId_ or, once created, in
   * pageContextIdBuilder_; creating the field builder moves the value into it and nulls
   * pageContextId_.
   */
  public static final class Builder extends
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.Builder<Builder> implements
      com.teamdev.jxbrowser.internal.rpc.JsSymbolIdOrBuilder {
    public static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.teamdev.jxbrowser.internal.rpc.IdentifiersProto.internal_static_JsSymbolId_descriptor;
    }

    @java.lang.Override
    protected com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.teamdev.jxbrowser.internal.rpc.IdentifiersProto.internal_static_JsSymbolId_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.teamdev.jxbrowser.internal.rpc.JsSymbolId.class, com.teamdev.jxbrowser.internal.rpc.JsSymbolId.Builder.class);
    }

    // Construct using com.teamdev.jxbrowser.internal.rpc.JsSymbolId.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        com.teamdev.jxbrowser.deps.com.google.protobuf.AbstractMessage.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // When the library flag is on, the nested field builder is created up front instead of on
      // first need.
      if (com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getPageContextIdFieldBuilder();
      }
    }
    @java.lang.Override
    public Builder clear() {
      super.clear();
      // Resets both presence bits together with the fields they guard.
      bitField0_ = 0;
      pageContextId_ = null;
      if (pageContextIdBuilder_ != null) {
        // The field builder is released and dropped so later calls go back to the plain
        // pageContextId_ path.
        pageContextIdBuilder_.dispose();
        pageContextIdBuilder_ = null;
      }
      value_ = 0;
      return this;
    }

    @java.lang.Override
    public com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.teamdev.jxbrowser.internal.rpc.IdentifiersProto.internal_static_JsSymbolId_descriptor;
    }

    @java.lang.Override
    public com.teamdev.jxbrowser.internal.rpc.JsSymbolId getDefaultInstanceForType() {
      return com.teamdev.jxbrowser.internal.rpc.JsSymbolId.getDefaultInstance();
    }

    @java.lang.Override
    public com.teamdev.jxbrowser.internal.rpc.JsSymbolId build() {
      com.teamdev.jxbrowser.internal.rpc.JsSymbolId result = buildPartial();
      // isInitialized on this message always reports true, so this throw is never taken and build
      // returns the same result as buildPartial.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public com.teamdev.jxbrowser.internal.rpc.JsSymbolId buildPartial() {
      com.teamdev.jxbrowser.internal.rpc.JsSymbolId result = new com.teamdev.jxbrowser.internal.rpc.JsSymbolId(this);
      // With no bits set, copying is skipped and the result keeps its null page context and zero
      // value.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(com.teamdev.jxbrowser.internal.rpc.JsSymbolId result) {
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // If a field builder exists it holds the current contents, so the nested message is built
        // from it rather than read from pageContextId_.
        result.pageContextId_ = pageContextIdBuilder_ == null
            ? pageContextId_
            : pageContextIdBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      // The value is copied only when bit 0x2 is set; its bit is not passed to the result, which
      // has no presence bit for the value.
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.value_ = value_;
      }
      // OR-ing keeps any bits already set on the result instead of overwriting them.
      result.bitField0_ |= to_bitField0_;
    }

    @java.lang.Override
    public Builder mergeFrom(com.teamdev.jxbrowser.deps.com.google.protobuf.Message other) {
      // Another JsSymbolId takes the typed path below; any other message is merged field by field
      // through the descriptor by the base class.
      if (other instanceof com.teamdev.jxbrowser.internal.rpc.JsSymbolId) {
        return mergeFrom((com.teamdev.jxbrowser.internal.rpc.JsSymbolId)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.teamdev.jxbrowser.internal.rpc.JsSymbolId other) {
      // Identity check against the shared default instance, which has nothing to merge.
      if (other == com.teamdev.jxbrowser.internal.rpc.JsSymbolId.getDefaultInstance()) return this;
      if (other.hasPageContextId()) {
        // The nested message is merged field by field into any existing page context rather than
        // replacing it.
        mergePageContextId(other.getPageContextId());
      }
      // A zero value in other does not overwrite; for example, a builder holding 7 keeps 7 when
      // merged with value 0, but becomes 3 when merged with value 3.
      if (other.getValue() != 0) {
        setValue(other.getValue());
      }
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
      if (extensionRegistry == null) {
        // A null registry is rejected before any bytes are read.
        throw new java.lang.NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input. Tag 10 is field 1 with length-delimited wire type,
          // and 16 is field 2 as a varint.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // Reads into the field builder, so when field 1 occurs more than once its
              // occurrences are merged rather than the last one replacing the earlier ones.
              input.readMessage(
                  getPageContextIdFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            case 16: {
              // For repeated occurrences the last value wins, and bit 0x2 is set even if the value
              // read is 0.
              value_ = input.readInt32();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            default: {
              // Fields with other tags are kept as unknown fields; a false return means an
              // end-group tag, which stops the loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException e) {
        // If the parse error wraps an underlying I/O failure, that IOException is rethrown
        // instead.
        throw e.unwrapIOException();
      } finally {
        // Runs on failure too, so listeners learn of whatever fields were already merged before
        // the error.
        onChanged();
      } // finally
      return this;
    }
    private int bitField0_;

    /**
     * Meaningful only while pageContextIdBuilder_ is null; after the field builder is created this
     * stays null.
     */
    private com.teamdev.jxbrowser.internal.rpc.PageContextId pageContextId_;
    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        com.teamdev.jxbrowser.internal.rpc.PageContextId, com.teamdev.jxbrowser.internal.rpc.PageContextId.Builder, com.teamdev.jxbrowser.internal.rpc.PageContextIdOrBuilder> pageContextIdBuilder_;
    /**
     * <code>.PageContextId page_context_id = 1;</code>
     * @return Whether the pageContextId field is set.
     */
    @java.lang.Override
    public boolean hasPageContextId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.PageContextId page_context_id = 1;</code>
     * @return The pageContextId.
     */
    @java.lang.Override
    public com.teamdev.jxbrowser.internal.rpc.PageContextId getPageContextId() {
      // The page context is read from whichever of the two places currently holds it.
      if (pageContextIdBuilder_ == null) {
        return pageContextId_ == null ? com.teamdev.jxbrowser.internal.rpc.PageContextId.getDefaultInstance() : pageContextId_;
      } else {
        return pageContextIdBuilder_.getMessage();
      }
    }
    /**
     * <code>.PageContextId page_context_id = 1;</code>
     */
    public Builder setPageContextId(com.teamdev.jxbrowser.internal.rpc.PageContextId value) {
      if (pageContextIdBuilder_ == null) {
        // A null message is rejected on the plain path before anything changes.
        if (value == null) {
          throw new NullPointerException();
        }
        pageContextId_ = value;
      } else {
        pageContextIdBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.PageContextId page_context_id = 1;</code>
     */
    public Builder setPageContextId(
        com.teamdev.jxbrowser.internal.rpc.PageContextId.Builder builderForValue) {
      if (pageContextIdBuilder_ == null) {
        // build() takes a snapshot, so later edits to builderForValue do not reach this builder.
        pageContextId_ = builderForValue.build();
      } else {
        pageContextIdBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.PageContextId page_context_id = 1;</code>
     */
    public Builder mergePageContextId(com.teamdev.jxbrowser.internal.rpc.PageContextId value) {
      if (pageContextIdBuilder_ == null) {
        // Merging happens only when a non-default page context is already present; otherwise the
        // given value is stored as is. For example, an unset field merged with X simply becomes X.
        if (((bitField0_ & 0x00000001) != 0) &&
          pageContextId_ != null &&
          pageContextId_ != com.teamdev.jxbrowser.internal.rpc.PageContextId.getDefaultInstance()) {
          getPageContextIdBuilder().mergeFrom(value);
        } else {
          pageContextId_ = value;
        }
      } else {
        pageContextIdBuilder_.mergeFrom(value);
      }
      if (pageContextId_ != null) {
        bitField0_ |= 0x00000001;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.PageContextId page_context_id = 1;</code>
     */
    public Builder clearPageContextId() {
      // Clears the presence bit and drops both the stored message and any field builder.
      bitField0_ = (bitField0_ & ~0x00000001);
      pageContextId_ = null;
      if (pageContextIdBuilder_ != null) {
        pageContextIdBuilder_.dispose();
        pageContextIdBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.PageContextId page_context_id = 1;</code>
     */
    public com.teamdev.jxbrowser.internal.rpc.PageContextId.Builder getPageContextIdBuilder() {
      // Calling this marks the field present even if the returned builder is never edited, so the
      // message will then carry an empty page context.
      bitField0_ |= 0x00000001;
      onChanged();
      return getPageContextIdFieldBuilder().getBuilder();
    }
    /**
     * <code>.PageContextId page_context_id = 1;</code>
     */
    @java.lang.Override
    public com.teamdev.jxbrowser.internal.rpc.PageContextIdOrBuilder getPageContextIdOrBuilder() {
      // Returns the live field builder's view if there is one, else the stored message or the
      // default instance.
      if (pageContextIdBuilder_ != null) {
        return pageContextIdBuilder_.getMessageOrBuilder();
      } else {
        return pageContextId_ == null ?
            com.teamdev.jxbrowser.internal.rpc.PageContextId.getDefaultInstance() : pageContextId_;
      }
    }
    /**
     * <code>.PageContextId page_context_id = 1;</code>
     */
    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        com.teamdev.jxbrowser.internal.rpc.PageContextId, com.teamdev.jxbrowser.internal.rpc.PageContextId.Builder, com.teamdev.jxbrowser.internal.rpc.PageContextIdOrBuilder>
        getPageContextIdFieldBuilder() {
      if (pageContextIdBuilder_ == null) {
        // Created on first need, seeded with the current value and linked to this builder's parent
        // so nested edits reach it.
        pageContextIdBuilder_ = new com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
            com.teamdev.jxbrowser.internal.rpc.PageContextId, com.teamdev.jxbrowser.internal.rpc.PageContextId.Builder, com.teamdev.jxbrowser.internal.rpc.PageContextIdOrBuilder>(
                getPageContextId(),
                getParentForChildren(),
                isClean());
        // From here on the field builder is the only holder of the page context, which is why the
        // other accessors check it first.
        pageContextId_ = null;
      }
      return pageContextIdBuilder_;
    }

    private int value_ ;
    /**
     * <code>int32 value = 2;</code>
     * @return The value.
     */
    @java.lang.Override
    public int getValue() {
      return value_;
    }
    /**
     * <code>int32 value = 2;</code>
     * @param value The value to set.
     * @return This builder for chaining.
     */
    public Builder setValue(int value) {

      // Any int is accepted, and setting 0 still sets bit 0x2, though the built message will not
      // serialize a zero value.
      value_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>int32 value = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearValue() {
      // Clears bit 0x2 and restores zero, so buildPartial0 no longer copies the value.
      bitField0_ = (bitField0_ & ~0x00000002);
      value_ = 0;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:JsSymbolId)
  }

  // @@protoc_insertion_point(class_scope:JsSymbolId)
  private static final com.teamdev.jxbrowser.internal.rpc.JsSymbolId DEFAULT_INSTANCE;
  static {
    // Checks that the protobuf runtime on the classpath accepts this class before the default
    // instance is created; a mismatch makes class initialization fail.
    com.teamdev.jxbrowser.deps.com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
        com.teamdev.jxbrowser.deps.com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
        4,
        29,
        3,
        "",
        JsSymbolId.class.getName());
    // The single shared empty instance; newBuilder, toBuilder and the merge shortcut all compare
    // against it by identity.
    DEFAULT_INSTANCE = new com.teamdev.jxbrowser.internal.rpc.JsSymbolId();
  }

  public static com.teamdev.jxbrowser.internal.rpc.JsSymbolId getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared by every parseFrom overload and by parser(); each call builds a fresh Builder, so calls
   * do not share state.
   */
  private static final com.teamdev.jxbrowser.deps.com.google.protobuf.Parser<JsSymbolId>
      PARSER = new com.teamdev.jxbrowser.deps.com.google.protobuf.AbstractParser<JsSymbolId>() {
    @java.lang.Override
    public JsSymbolId parsePartialFrom(
        com.teamdev.jxbrowser.deps.com.google.protobuf.CodedInputStream input,
        com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
      // Parsing always starts from an empty builder, so a parsed message holds only what the input
      // contains.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException e) {
        // The fields read before the failure are attached to the exception, so callers can inspect
        // the partial message.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.teamdev.jxbrowser.deps.com.google.protobuf.UninitializedMessageException e) {
        // Converted to the parse exception type so callers handle a single exception kind, again
        // with the partial message attached.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Any other I/O failure is wrapped the same way, keeping the partly read message.
        throw new com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  /**
   * The same PARSER instance is also returned by getParserForType.
   */
  public static com.teamdev.jxbrowser.deps.com.google.protobuf.Parser<JsSymbolId> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.teamdev.jxbrowser.deps.com.google.protobuf.Parser<JsSymbolId> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public com.teamdev.jxbrowser.internal.rpc.JsSymbolId getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
