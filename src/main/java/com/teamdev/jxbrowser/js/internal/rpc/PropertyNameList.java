/*
 * Defines the rpc.PropertyNameList protobuf message, an ordered list of PropertyName messages
 * stored as repeated field 1, together with its Builder and parser. A message is immutable once
 * built: readers share its list, and writes go through a Builder. The Builder holds elements
 * either in a plain list, copied on first write, or in a RepeatedFieldBuilder once nested element
 * builders are requested, and every accessor branches on which of the two is active. PARSER parses
 * by filling a fresh Builder through mergeFrom(CodedInputStream) and returning buildPartial().
 * writeTo, getSerializedSize and hashCode walk the same list, and size and hash are cached because
 * the message cannot change.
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
import com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException;
import com.teamdev.jxbrowser.deps.com.google.protobuf.Message;
import com.teamdev.jxbrowser.deps.com.google.protobuf.Parser;
import com.teamdev.jxbrowser.deps.com.google.protobuf.RepeatedFieldBuilder;
import com.teamdev.jxbrowser.deps.com.google.protobuf.RuntimeVersion;
import com.teamdev.jxbrowser.deps.com.google.protobuf.UninitializedMessageException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code rpc.PropertyNameList}
 */
public final class PropertyNameList extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:rpc.PropertyNameList)
        PropertyNameListOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use PropertyNameList.newBuilder() to construct.
  private PropertyNameList(GeneratedMessage.Builder<?> builder) {
    // Used by buildPartial. The superclass takes unknown fields from the builder, and
    // buildPartialRepeatedFields sets propertyName_ right after this returns.
    super(builder);
  }
  private PropertyNameList() {
    // Used only to create DEFAULT_INSTANCE; the empty list means getters never meet a null list.
    propertyName_ = Collections.emptyList();
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return JsObjectProto.internal_static_rpc_PropertyNameList_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective accessors to this class and its Builder the first time they are needed,
    // for descriptor-based access such as the superclass equals path.
    return JsObjectProto.internal_static_rpc_PropertyNameList_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            PropertyNameList.class, Builder.class);
  }

  /**
   * On the wire each element is tagged (1 << 3) | 2 = 10, which is field 1 with length-delimited
   * encoding; the parse loop matches this value.
   */
  public static final int PROPERTY_NAME_FIELD_NUMBER = 1;
  @SuppressWarnings("serial")
  private List<PropertyName> propertyName_;
  /**
   * <code>repeated .rpc.PropertyName property_name = 1;</code>
   */
  @Override
  public List<PropertyName> getPropertyNameList() {
    // Returns the field itself with no copy, so callers share this list with the message.
    return propertyName_;
  }
  /**
   * <code>repeated .rpc.PropertyName property_name = 1;</code>
   */
  @Override
  public List<? extends PropertyNameOrBuilder>
      getPropertyNameOrBuilderList() {
    return propertyName_;
  }
  /**
   * <code>repeated .rpc.PropertyName property_name = 1;</code>
   */
  @Override
  public int getPropertyNameCount() {
    return propertyName_.size();
  }
  /**
   * <code>repeated .rpc.PropertyName property_name = 1;</code>
   */
  @Override
  public PropertyName getPropertyName(int index) {
    // Index bounds follow the List contract, so an out-of-range index throws
    // IndexOutOfBoundsException.
    return propertyName_.get(index);
  }
  /**
   * <code>repeated .rpc.PropertyName property_name = 1;</code>
   */
  @Override
  public PropertyNameOrBuilder getPropertyNameOrBuilder(
      int index) {
    return propertyName_.get(index);
  }

  /**
   * Caches the result of isInitialized: -1 means not yet computed, 0 means false, 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The message has no required fields, so the check always succeeds and only the cached 1 is
    // stored.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Writes elements in list order, each as a field 1 record; an empty list writes no bytes for
    // this field.
    for (int i = 0; i < propertyName_.size(); i++) {
      output.writeMessage(1, propertyName_.get(i));
    }
    // Unknown fields kept from parsing are written after the known field, so a round trip
    // preserves them.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until first computed; caching is sound because the message is immutable.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < propertyName_.size(); i++) {
      // Counts the tag, the length prefix and the body of each element. For example, an element
      // with a 5-byte body costs 1 + 1 + 5 = 7 bytes.
      size += CodedOutputStream
        .computeMessageSize(1, propertyName_.get(i));
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof PropertyNameList)) {
      // Objects of other types fall through to the superclass comparison.
      return super.equals(obj);
    }
    PropertyNameList other = (PropertyNameList) obj;

    // List equality is element-wise and ordered, so the same names in a different order make the
    // messages unequal.
    if (!getPropertyNameList()
        .equals(other.getPropertyNameList())) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero marks the hash as not yet computed, so a hash that happens to come out as 0 is
    // recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // The field adds to the hash only when the list is non-empty, matching the rule that an empty
    // repeated field counts as unset.
    if (getPropertyNameCount() > 0) {
      hash = (37 * hash) + PROPERTY_NAME_FIELD_NUMBER;
      hash = (53 * hash) + getPropertyNameList().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static PropertyNameList parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    // The byte-based overloads parse fully in memory and report malformed input as
    // InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static PropertyNameList parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PropertyNameList parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PropertyNameList parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PropertyNameList parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PropertyNameList parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PropertyNameList parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The stream overloads go through parseWithIOException, so stream read failures surface as
    // plain IOException rather than wrapped protobuf exceptions.
    return parseWithIOException(PARSER, input);
  }
  public static PropertyNameList parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static PropertyNameList parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix first and then exactly that many bytes, so several messages can
    // be read one after another from one stream.
    return parseDelimitedWithIOException(PARSER, input);
  }

  public static PropertyNameList parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static PropertyNameList parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return parseWithIOException(PARSER, input);
  }
  public static PropertyNameList parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starting from the default instance gives an empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(PropertyNameList prototype) {
    // Copies the prototype's elements and unknown fields into a new Builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance holds nothing, so the merge is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      AbstractMessage.BuilderParent parent) {
    // A builder with a parent reports its changes upward, which nested builders in an enclosing
    // message use.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code rpc.PropertyNameList}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:rpc.PropertyNameList)
      PropertyNameListOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return JsObjectProto.internal_static_rpc_PropertyNameList_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return JsObjectProto.internal_static_rpc_PropertyNameList_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PropertyNameList.class, Builder.class);
    }

    // Construct using com.teamdev.jxbrowser.js.internal.rpc.PropertyNameList.newBuilder()
    private Builder() {

    }

    private Builder(
        AbstractMessage.BuilderParent parent) {
      // Attaches this builder to a parent so that onChanged notifications reach it.
      super(parent);
    }

    @Override
    public Builder clear() {
      // The superclass clears unknown fields; the lines that follow reset the element storage for
      // whichever mode is active.
      super.clear();
      bitField0_ = 0;
      if (propertyNameBuilder_ == null) {
        propertyName_ = Collections.emptyList();
      } else {
        // In field-builder mode propertyName_ stays null and the RepeatedFieldBuilder alone holds
        // the elements.
        propertyName_ = null;
        propertyNameBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return JsObjectProto.internal_static_rpc_PropertyNameList_descriptor;
    }

    @Override
    public PropertyNameList getDefaultInstanceForType() {
      return PropertyNameList.getDefaultInstance();
    }

    @Override
    public PropertyNameList build() {
      // Because isInitialized is always true for this type, build never throws here and returns
      // the same result as buildPartial.
      PropertyNameList result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public PropertyNameList buildPartial() {
      // The order matters: the constructor takes unknown fields, then the repeated field is handed
      // over, and onBuilt comes last.
      PropertyNameList result = new PropertyNameList(this);
      buildPartialRepeatedFields(result);
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    /**
     * Transfers the list to the message. If the Builder owns a mutable list, it is frozen as
     * unmodifiable and the ownership bit is cleared, so the next Builder write copies first. For
     * example, add A and build gives a message holding [A]; adding B afterwards makes the Builder
     * [A, B] while the message stays [A].
     */
    private void buildPartialRepeatedFields(PropertyNameList result) {
      if (propertyNameBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0)) {
          propertyName_ = Collections.unmodifiableList(propertyName_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.propertyName_ = propertyName_;
      } else {
        result.propertyName_ = propertyNameBuilder_.build();
      }
    }

    private void buildPartial0(PropertyNameList result) {
      int from_bitField0_ = bitField0_;
    }

    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof PropertyNameList) {
        // Messages of this exact type take the typed merge; other messages go through the
        // superclass's descriptor-based merge.
        return mergeFrom((PropertyNameList)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(PropertyNameList other) {
      // Merging the default instance adds nothing, so the method returns before any change
      // notification.
      if (other == PropertyNameList.getDefaultInstance()) return this;
      if (propertyNameBuilder_ == null) {
        if (!other.propertyName_.isEmpty()) {
          if (propertyName_.isEmpty()) {
            // With an empty receiver, the other message's list is shared rather than copied, and
            // the cleared bit makes the first later write copy it.
            propertyName_ = other.propertyName_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            // Otherwise the receiver's list is made mutable and the other elements are appended
            // after the existing ones.
            ensurePropertyNameIsMutable();
            propertyName_.addAll(other.propertyName_);
          }
          onChanged();
        }
      } else {
        if (!other.propertyName_.isEmpty()) {
          if (propertyNameBuilder_.isEmpty()) {
            // An empty field builder is dropped so the other list can be adopted without copying;
            // it is recreated at once only when alwaysUseFieldBuilders is set.
            propertyNameBuilder_.dispose();
            propertyNameBuilder_ = null;
            propertyName_ = other.propertyName_;
            bitField0_ = (bitField0_ & ~0x00000001);
            propertyNameBuilder_ =
              alwaysUseFieldBuilders ? getPropertyNameFieldBuilder() : null;
          } else {
            propertyNameBuilder_.addAllMessages(other.propertyName_);
          }
        }
      }
      // Unknown fields from the other message are merged whichever path ran above.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A registry is required here; callers without extensions pass an empty registry instead of
      // null.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // Each tag 10 record is parsed as one PropertyName and appended, so repeated records
              // keep their wire order.
              PropertyName m =
                  input.readMessage(
                      PropertyName.parser(),
                      extensionRegistry);
              if (propertyNameBuilder_ == null) {
                ensurePropertyNameIsMutable();
                propertyName_.add(m);
              } else {
                propertyNameBuilder_.addMessage(m);
              }
              break;
            } // case 10
            default: {
              // Unrecognised tags are stored as unknown fields. A false return means an end-group
              // tag was read, which also stops this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // Rethrows the IOException that was wrapped inside the protobuf exception, if there is
        // one.
        throw e.unwrapIOException();
      } finally {
        // Runs on success and on failure, so elements added before an error stay visible to the
        // buildPartial calls in PARSER.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Bit 0x1 is set only while propertyName_ is an ArrayList this Builder created and may modify.
     */
    private int bitField0_;

    /**
     * Starts as the shared immutable empty list; ensurePropertyNameIsMutable replaces it before
     * the first write.
     */
    private List<PropertyName> propertyName_ =
      Collections.emptyList();
    /**
     * Copy-on-write: a shared or frozen list is copied into a new ArrayList once, and the bit
     * stops later writes from copying again.
     */
    private void ensurePropertyNameIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        propertyName_ = new ArrayList<PropertyName>(propertyName_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Null until a nested builder is requested. Once set, it holds every element and propertyName_
     * is null.
     */
    private RepeatedFieldBuilder<
        PropertyName, PropertyName.Builder, PropertyNameOrBuilder> propertyNameBuilder_;

    /**
     * <code>repeated .rpc.PropertyName property_name = 1;</code>
     */
    public List<PropertyName> getPropertyNameList() {
      if (propertyNameBuilder_ == null) {
        // A read-only view, so it reflects later Builder writes until the next copy-on-write
        // replaces the list.
        return Collections.unmodifiableList(propertyName_);
      } else {
        return propertyNameBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .rpc.PropertyName property_name = 1;</code>
     */
    public int getPropertyNameCount() {
      if (propertyNameBuilder_ == null) {
        return propertyName_.size();
      } else {
        return propertyNameBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .rpc.PropertyName property_name = 1;</code>
     */
    public PropertyName getPropertyName(int index) {
      if (propertyNameBuilder_ == null) {
        return propertyName_.get(index);
      } else {
        return propertyNameBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .rpc.PropertyName property_name = 1;</code>
     */
    public Builder setPropertyName(
        int index, PropertyName value) {
      if (propertyNameBuilder_ == null) {
        // Null is rejected before the list is touched; in field-builder mode the
        // RepeatedFieldBuilder handles the value.
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePropertyNameIsMutable();
        propertyName_.set(index, value);
        onChanged();
      } else {
        propertyNameBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .rpc.PropertyName property_name = 1;</code>
     */
    public Builder setPropertyName(
        int index, PropertyName.Builder builderForValue) {
      if (propertyNameBuilder_ == null) {
        ensurePropertyNameIsMutable();
        // The passed builder is built immediately, so later edits to it do not reach this list.
        propertyName_.set(index, builderForValue.build());
        onChanged();
      } else {
        propertyNameBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .rpc.PropertyName property_name = 1;</code>
     */
    public Builder addPropertyName(PropertyName value) {
      if (propertyNameBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePropertyNameIsMutable();
        propertyName_.add(value);
        onChanged();
      } else {
        propertyNameBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .rpc.PropertyName property_name = 1;</code>
     */
    public Builder addPropertyName(
        int index, PropertyName value) {
      if (propertyNameBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePropertyNameIsMutable();
        propertyName_.add(index, value);
        onChanged();
      } else {
        propertyNameBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .rpc.PropertyName property_name = 1;</code>
     */
    public Builder addPropertyName(
        PropertyName.Builder builderForValue) {
      if (propertyNameBuilder_ == null) {
        ensurePropertyNameIsMutable();
        propertyName_.add(builderForValue.build());
        onChanged();
      } else {
        propertyNameBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .rpc.PropertyName property_name = 1;</code>
     */
    public Builder addPropertyName(
        int index, PropertyName.Builder builderForValue) {
      if (propertyNameBuilder_ == null) {
        ensurePropertyNameIsMutable();
        propertyName_.add(index, builderForValue.build());
        onChanged();
      } else {
        propertyNameBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .rpc.PropertyName property_name = 1;</code>
     */
    public Builder addAllPropertyName(
        Iterable<? extends PropertyName> values) {
      if (propertyNameBuilder_ == null) {
        ensurePropertyNameIsMutable();
        // Appends the values in iteration order after the existing elements.
        AbstractMessageLite.Builder.addAll(
            values, propertyName_);
        onChanged();
      } else {
        propertyNameBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .rpc.PropertyName property_name = 1;</code>
     */
    public Builder clearPropertyName() {
      if (propertyNameBuilder_ == null) {
        // Returns to the shared empty list and drops ownership, so no copy is kept.
        propertyName_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        propertyNameBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .rpc.PropertyName property_name = 1;</code>
     */
    public Builder removePropertyName(int index) {
      if (propertyNameBuilder_ == null) {
        ensurePropertyNameIsMutable();
        // Later elements shift down by one, changing their indexes.
        propertyName_.remove(index);
        onChanged();
      } else {
        propertyNameBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .rpc.PropertyName property_name = 1;</code>
     */
    public PropertyName.Builder getPropertyNameBuilder(
        int index) {
      // Switches the Builder to field-builder mode permanently; edits made through the returned
      // builder appear in the next build.
      return getPropertyNameFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .rpc.PropertyName property_name = 1;</code>
     */
    public PropertyNameOrBuilder getPropertyNameOrBuilder(
        int index) {
      if (propertyNameBuilder_ == null) {
        return propertyName_.get(index);  } else {
        return propertyNameBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .rpc.PropertyName property_name = 1;</code>
     */
    public List<? extends PropertyNameOrBuilder>
         getPropertyNameOrBuilderList() {
      if (propertyNameBuilder_ != null) {
        return propertyNameBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(propertyName_);
      }
    }
    /**
     * <code>repeated .rpc.PropertyName property_name = 1;</code>
     */
    public PropertyName.Builder addPropertyNameBuilder() {
      // Appends a new element seeded from the PropertyName default instance and returns its
      // builder for editing in place.
      return getPropertyNameFieldBuilder().addBuilder(
          PropertyName.getDefaultInstance());
    }
    /**
     * <code>repeated .rpc.PropertyName property_name = 1;</code>
     */
    public PropertyName.Builder addPropertyNameBuilder(
        int index) {
      return getPropertyNameFieldBuilder().addBuilder(
          index, PropertyName.getDefaultInstance());
    }
    /**
     * <code>repeated .rpc.PropertyName property_name = 1;</code>
     */
    public List<PropertyName.Builder>
         getPropertyNameBuilderList() {
      // Converts to field-builder mode and returns builders for all elements.
      return getPropertyNameFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilder<
        PropertyName, PropertyName.Builder, PropertyNameOrBuilder>
        getPropertyNameFieldBuilder() {
      if (propertyNameBuilder_ == null) {
        // Hands over the current list together with its ownership flag, so the
        // RepeatedFieldBuilder knows whether it may modify the list or must copy it first.
        propertyNameBuilder_ = new RepeatedFieldBuilder<
            PropertyName, PropertyName.Builder, PropertyNameOrBuilder>(
                propertyName_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        // Clearing the list keeps a single owner of the elements; every accessor then takes the
        // field-builder branch.
        propertyName_ = null;
      }
      return propertyNameBuilder_;
    }

    // @@protoc_insertion_point(builder_scope:rpc.PropertyNameList)
  }

  // @@protoc_insertion_point(class_scope:rpc.PropertyNameList)
  private static final PropertyNameList DEFAULT_INSTANCE;
  static {
    // Checks that the protobuf runtime in use accepts this class; if it does not, an exception is
    // thrown and class initialization fails before any instance exists.
    RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        4,
        29,
        3,
        "",
        PropertyNameList.class.getName());
    // The shared empty message, used as the merge no-op, as the Builder starting point and as the
    // result of getDefaultInstance.
    DEFAULT_INSTANCE = new PropertyNameList();
  }

  public static PropertyNameList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Parses by filling a new Builder and building without the initialization check.
   */
  private static final Parser<PropertyNameList>
      PARSER = new AbstractParser<PropertyNameList>() {
    @Override
    public PropertyNameList parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Each failure carries whatever was parsed so far, so callers can inspect the partial
        // message.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Other I/O failures are wrapped into InvalidProtocolBufferException, which is what this
        // method is declared to throw.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  /**
   * The same stateless PARSER serves every caller, including parsing of enclosing messages.
   */
  public static Parser<PropertyNameList> parser() {
    return PARSER;
  }

  @Override
  public Parser<PropertyNameList> getParserForType() {
    return PARSER;
  }

  @Override
  public PropertyNameList getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
