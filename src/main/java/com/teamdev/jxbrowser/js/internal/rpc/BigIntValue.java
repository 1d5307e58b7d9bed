/*
 * Carries a JavaScript BigInt between processes as a protobuf message made of an int32 sign value
 * and a list of unsigned 64-bit words. BigIntValue instances cannot be changed once built: a
 * Builder collects field values, records in bitField0_ which fields were touched, and buildPartial
 * copies only those into a new message. Writing depends on getSerializedSize running first,
 * because writeTo reads the packed word length that the size pass caches. Parsing goes through
 * PARSER, which starts a Builder from DEFAULT_INSTANCE, feeds it the stream through
 * Builder.mergeFrom, and returns buildPartial.
 */
package com.teamdev.jxbrowser.js.internal.rpc;

import com.teamdev.jxbrowser.deps.com.google.protobuf.AbstractMessage;
import com.teamdev.jxbrowser.deps.com.google.protobuf.AbstractMessageLite;
import com.teamdev.jxbrowser.deps.com.google.protobuf.AbstractParser;
import com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString;
import com.teamdev.jxbrowser.deps.com.google.protobuf.CodedInputStream;
import com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream;
import com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors;
import com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite;
import com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage;
import com.teamdev.jxbrowser.deps.com.google.protobuf.Internal;
import com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException;
import com.teamdev.jxbrowser.deps.com.google.protobuf.Message;
import com.teamdev.jxbrowser.deps.com.google.protobuf.Parser;
import com.teamdev.jxbrowser.deps.com.google.protobuf.RuntimeVersion;
import com.teamdev.jxbrowser.deps.com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * <pre>
 * Represents BigInt.
 * </pre>
 *
 * Protobuf type {@code rpc.BigIntValue}
 */
public final class BigIntValue extends
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage
    implements
    // @@protoc_insertion_point(message_implements:rpc.BigIntValue)
    BigIntValueOrBuilder {
private static final long serialVersionUID = 0L;
  // Use BigIntValue.newBuilder() to construct.
  private BigIntValue(com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.Builder<?> builder) {
    super(builder);
  }
  /**
   * Only used to create DEFAULT_INSTANCE, which has a sign of 0 and no words.
   */
  private BigIntValue() {
    word_ = emptyLongList();
  }

  public static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return JsValueProto.internal_static_rpc_BigIntValue_descriptor;
  }

  @SuppressWarnings({"rawtypes"})
  @Override
  protected com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return JsValueProto.internal_static_rpc_BigIntValue_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            BigIntValue.class, BigIntValue.Builder.class);
  }

  public static final int SIGN_BIT_FIELD_NUMBER = 1;
  /**
   * Zero is the wire default: writeTo and getSerializedSize skip it, so an unset sign and an
   * explicit 0 parse back the same.
   */
  private int signBit_ = 0;
  /**
   * <code>int32 sign_bit = 1;</code>
   * @return The signBit.
   */
  @java.lang.Override
  public int getSignBit() {
    return signBit_;
  }

  public static final int WORD_FIELD_NUMBER = 2;
  /**
   * In a built message this list is frozen, because Builder.buildPartial0 calls makeImmutable
   * before handing it over.
   */
  @SuppressWarnings("serial")
  private com.teamdev.jxbrowser.deps.com.google.protobuf.Internal.LongList word_ =
      emptyLongList();
  /**
   * <code>repeated uint64 word = 2;</code>
   * @return A list containing the word.
   */
  @java.lang.Override
  public java.util.List<java.lang.Long>
      getWordList() {
    // Returns the backing list itself rather than a copy.
    return word_;
  }
  /**
   * <code>repeated uint64 word = 2;</code>
   * @return The count of word.
   */
  public int getWordCount() {
    return word_.size();
  }
  /**
   * <code>repeated uint64 word = 2;</code>
   * @param index The index of the element to return.
   * @return The word at the given index.
   */
  public long getWord(int index) {
    return word_.getLong(index);
  }
  /**
   * Byte count of the packed word payload, excluding tag and length prefix; written by
   * getSerializedSize and read by writeTo; -1 until the first size pass.
   */
  private int wordMemoizedSerializedSize = -1;

  /**
   * Tri-state cache: -1 not yet checked, 0 false, 1 true; the message has no required fields, so
   * the first check always stores 1.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Called for its side effect of refreshing wordMemoizedSerializedSize; without it the first
    // write could emit -1 as the length prefix.
    getSerializedSize();
    if (signBit_ != 0) {
      output.writeInt32(1, signBit_);
    }
    if (getWordList().size() > 0) {
      // 18 is (2 << 3) | 2, field 2 with the length-delimited wire type, so all words go out
      // packed: one tag, one length, then bare varints; for words [1, 300] that is 18, 3, then the
      // 1-byte and 2-byte varints.
      output.writeUInt32NoTag(18);
      output.writeUInt32NoTag(wordMemoizedSerializedSize);
    }
    for (int i = 0; i < word_.size(); i++) {
      output.writeUInt64NoTag(word_.getLong(i));
    }
    // Fields that were unknown when parsed are written back after the known ones, so they survive
    // a round trip.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSize is -1 until computed; since the message never changes, the size is computed
    // once.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // A negative int32 is sign-extended to a 10-byte varint, so a sign of -1 costs 1 tag byte plus
    // 10, i.e. 11 bytes.
    if (signBit_ != 0) {
      size += com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream
        .computeInt32Size(1, signBit_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < word_.size(); i++) {
        dataSize += com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream
          .computeUInt64SizeNoTag(word_.getLong(i));
      }
      size += dataSize;
      if (!getWordList().isEmpty()) {
        // One byte for tag 18 plus the varint length of dataSize; for words [1, 300] dataSize is
        // 3, so the field adds 3 + 1 + 1 = 5 bytes.
        size += 1;
        size += com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(dataSize);
      }
      // Stored even when the list is empty, so writeTo never sees a stale value.
      wordMemoizedSerializedSize = dataSize;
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
    if (!(obj instanceof BigIntValue)) {
      // Other kinds of object fall through to the base message comparison.
      return super.equals(obj);
    }
    BigIntValue other = (BigIntValue) obj;

    if (getSignBit()
        != other.getSignBit()) return false;
    // Compares words element by element and in order, so [1, 2] and [2, 1] differ.
    if (!getWordList()
        .equals(other.getWordList())) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // Zero means not yet computed, so a hash that really comes out as 0 is recomputed on every
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + SIGN_BIT_FIELD_NUMBER;
    hash = (53 * hash) + getSignBit();
    // Words add to the hash only when present, matching equals, where two empty lists are equal.
    if (getWordCount() > 0) {
      hash = (37 * hash) + WORD_FIELD_NUMBER;
      hash = (53 * hash) + getWordList().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static BigIntValue parseFrom(
      java.nio.ByteBuffer data)
      throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
    // All byte-source overloads hand off to PARSER, which fails with
    // InvalidProtocolBufferException on malformed input.
    return PARSER.parseFrom(data);
  }
  public static BigIntValue parseFrom(
      java.nio.ByteBuffer data,
      com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BigIntValue parseFrom(
      com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString data)
      throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BigIntValue parseFrom(
      com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString data,
      com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BigIntValue parseFrom(byte[] data)
      throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BigIntValue parseFrom(
      byte[] data,
      com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BigIntValue parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Stream overloads go through parseWithIOException so read failures surface as IOException.
    return com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static BigIntValue parseFrom(
      java.io.InputStream input,
      com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static BigIntValue parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Expects a varint byte-length prefix before the message, so several messages can be read one
    // after another from one stream.
    return com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static BigIntValue parseDelimitedFrom(
      java.io.InputStream input,
      com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static BigIntValue parseFrom(
      com.teamdev.jxbrowser.deps.com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static BigIntValue parseFrom(
      com.teamdev.jxbrowser.deps.com.google.protobuf.CodedInputStream input,
      com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance yields a fresh empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(BigIntValue prototype) {
    // Copies the prototype's non-default fields into a new builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // Merging the default instance would copy nothing, so a plain new Builder is enough.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      com.teamdev.jxbrowser.deps.com.google.protobuf.AbstractMessage.BuilderParent parent) {
    // The parent builder is passed on so it can be told when this builder changes.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * Represents BigInt.
   * </pre>
   *
   * Protobuf type {@code rpc.BigIntValue}
   */
  public static final class Builder extends
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:rpc.BigIntValue)
      BigIntValueOrBuilder {
    public static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return JsValueProto.internal_static_rpc_BigIntValue_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    protected com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return JsValueProto.internal_static_rpc_BigIntValue_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              BigIntValue.class, BigIntValue.Builder.class);
    }

    // Construct using BigIntValue.newBuilder()
    private Builder() {

    }

    private Builder(
        com.teamdev.jxbrowser.deps.com.google.protobuf.AbstractMessage.BuilderParent parent) {
      super(parent);
    }
    @java.lang.Override
    public Builder clear() {
      // Clearing the bits as well as the values makes a later buildPartial copy nothing.
      super.clear();
      bitField0_ = 0;
      signBit_ = 0;
      word_ = emptyLongList();
      return this;
    }

    @java.lang.Override
    public com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return JsValueProto.internal_static_rpc_BigIntValue_descriptor;
    }

    @java.lang.Override
    public BigIntValue getDefaultInstanceForType() {
      return BigIntValue.getDefaultInstance();
    }

    @java.lang.Override
    public BigIntValue build() {
      // isInitialized is always true for this message, so the exception path is not reached.
      BigIntValue result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public BigIntValue buildPartial() {
      BigIntValue result = new BigIntValue(this);
      // With no bits set, the new message keeps a sign of 0 and an empty word list.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(BigIntValue result) {
      int from_bitField0_ = bitField0_;
      // Bit 0x1 tracks signBit_ and bit 0x2 tracks word_.
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.signBit_ = signBit_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        // Freezing before sharing means any later builder edit goes through ensureWordIsMutable,
        // which copies, so the built message does not change.
        word_.makeImmutable();
        result.word_ = word_;
      }
    }

    @java.lang.Override
    public Builder mergeFrom(com.teamdev.jxbrowser.deps.com.google.protobuf.Message other) {
      if (other instanceof BigIntValue) {
        return mergeFrom((BigIntValue)other);
      } else {
        // Messages of other types are merged by the base class through field descriptors.
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(BigIntValue other) {
      // The default instance has only default values, so merging it changes nothing.
      if (other == BigIntValue.getDefaultInstance()) return this;
      // A sign of 0 in other never overwrites this builder's sign; only non-zero values are taken.
      if (other.getSignBit() != 0) {
        setSignBit(other.getSignBit());
      }
      if (!other.word_.isEmpty()) {
        // An empty target borrows other's list, frozen, instead of copying it; a non-empty one
        // appends, so [1] merged with [2, 3] becomes [1, 2, 3].
        if (word_.isEmpty()) {
          word_ = other.word_;
          word_.makeImmutable();
          bitField0_ |= 0x00000002;
        } else {
          ensureWordIsMutable();
          word_.addAll(other.word_);
        }
        onChanged();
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
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // 8 is (1 << 3) | 0: field 1 as a varint.
            case 8: {
              signBit_ = input.readInt32();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            // 16 is (2 << 3) | 0: a single unpacked word, which is also accepted alongside the
            // packed form.
            case 16: {
              long v = input.readUInt64();
              ensureWordIsMutable();
              word_.addLong(v);
              break;
            } // case 16
            case 18: {
              int length = input.readRawVarint32();
              // pushLimit keeps reads within the packed payload's length so the inner loop stops
              // at its end; popLimit then restores the outer limit.
              int limit = input.pushLimit(length);
              ensureWordIsMutable();
              while (input.getBytesUntilLimit() > 0) {
                word_.addLong(input.readUInt64());
              }
              input.popLimit(limit);
              break;
            } // case 18
            default: {
              // Unrecognized fields are kept as unknown fields; a false return means an end-group
              // tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException e) {
        // Unwraps an IOException that the protobuf exception wraps, so the caller sees the
        // original read error.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails partway, so listeners learn about whatever was merged.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Records which fields were set, so buildPartial0 copies only those.
     */
    private int bitField0_;

    private int signBit_ ;
    /**
     * <code>int32 sign_bit = 1;</code>
     * @return The signBit.
     */
    @java.lang.Override
    public int getSignBit() {
      return signBit_;
    }
    /**
     * <code>int32 sign_bit = 1;</code>
     * @param value The signBit to set.
     * @return This builder for chaining.
     */
    public Builder setSignBit(int value) {

      // The bit is set even for 0, which still builds a message equal to the default.
      signBit_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>int32 sign_bit = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearSignBit() {
      // Clears both the value and its bit, so the next build leaves the sign at its default.
      bitField0_ = (bitField0_ & ~0x00000001);
      signBit_ = 0;
      onChanged();
      return this;
    }

    private com.teamdev.jxbrowser.deps.com.google.protobuf.Internal.LongList word_ = emptyLongList();
    /**
     * Copy-on-write: a list that is frozen or shared with a built message is copied before the
     * first change; the bit is set in every case.
     */
    private void ensureWordIsMutable() {
      if (!word_.isModifiable()) {
        word_ = makeMutableCopy(word_);
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>repeated uint64 word = 2;</code>
     * @return A list containing the word.
     */
    public java.util.List<java.lang.Long>
        getWordList() {
      // Freezes the builder's list so the caller cannot modify it; the next mutation makes a fresh
      // copy.
      word_.makeImmutable();
      return word_;
    }
    /**
     * <code>repeated uint64 word = 2;</code>
     * @return The count of word.
     */
    public int getWordCount() {
      return word_.size();
    }
    /**
     * <code>repeated uint64 word = 2;</code>
     * @param index The index of the element to return.
     * @return The word at the given index.
     */
    public long getWord(int index) {
      return word_.getLong(index);
    }
    /**
     * <code>repeated uint64 word = 2;</code>
     * @param index The index to set the value at.
     * @param value The word to set.
     * @return This builder for chaining.
     */
    public Builder setWord(
        int index, long value) {

      ensureWordIsMutable();
      // The index must already exist in the list; this replaces a word and never grows the list.
      word_.setLong(index, value);
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>repeated uint64 word = 2;</code>
     * @param value The word to add.
     * @return This builder for chaining.
     */
    public Builder addWord(long value) {

      ensureWordIsMutable();
      word_.addLong(value);
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>repeated uint64 word = 2;</code>
     * @param values The word to add.
     * @return This builder for chaining.
     */
    public Builder addAllWord(
        java.lang.Iterable<? extends java.lang.Long> values) {
      ensureWordIsMutable();
      // Appends every value in iteration order to the now-mutable list.
      com.teamdev.jxbrowser.deps.com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, word_);
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>repeated uint64 word = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearWord() {
      // Swaps in a new empty list instead of clearing in place, since the current list may be
      // shared with a built message.
      word_ = emptyLongList();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:rpc.BigIntValue)
  }

  // @@protoc_insertion_point(class_scope:rpc.BigIntValue)
  private static final BigIntValue DEFAULT_INSTANCE;
  static {
    // Checks that the protobuf runtime on the classpath matches what this class expects, so class
    // initialization fails early on a mismatch.
    com.teamdev.jxbrowser.deps.com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
        com.teamdev.jxbrowser.deps.com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
        4,
        29,
        3,
        "",
        BigIntValue.class.getName());
    // The empty instance that newBuilder and getDefaultInstance start from.
    DEFAULT_INSTANCE = new BigIntValue();
  }

  public static BigIntValue getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.teamdev.jxbrowser.deps.com.google.protobuf.Parser<BigIntValue>
      PARSER = new com.teamdev.jxbrowser.deps.com.google.protobuf.AbstractParser<BigIntValue>() {
    @java.lang.Override
    public BigIntValue parsePartialFrom(
        com.teamdev.jxbrowser.deps.com.google.protobuf.CodedInputStream input,
        com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
      // Each parse uses its own builder, so concurrent parses share no state.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException e) {
        // The partly parsed message is attached to the exception so callers can inspect what was
        // read before the failure.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.teamdev.jxbrowser.deps.com.google.protobuf.UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        throw new com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check, which this message never needs.
      return builder.buildPartial();
    }
  };

  public static com.teamdev.jxbrowser.deps.com.google.protobuf.Parser<BigIntValue> parser() {
    // The same PARSER backs every parseFrom overload.
    return PARSER;
  }

  @java.lang.Override
  public com.teamdev.jxbrowser.deps.com.google.protobuf.Parser<BigIntValue> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public BigIntValue getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
