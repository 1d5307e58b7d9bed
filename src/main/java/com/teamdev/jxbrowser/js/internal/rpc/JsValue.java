package com.teamdev.jxbrowser.js.internal.rpc;

import com.teamdev.jxbrowser.deps.com.google.common.base.Preconditions;
import com.teamdev.jxbrowser.deps.com.google.protobuf.Empty;
import com.teamdev.jxbrowser.deps.com.google.protobuf.EmptyOrBuilder;
import com.teamdev.jxbrowser.deps.com.google.protobuf.Internal;
import com.teamdev.jxbrowser.deps.com.google.protobuf.RuntimeVersion;
import com.teamdev.jxbrowser.dom.internal.rpc.NodeInfo;
import com.teamdev.jxbrowser.dom.internal.rpc.NodeInfoOrBuilder;
import com.teamdev.jxbrowser.internal.rpc.JsObjectId;
import com.teamdev.jxbrowser.internal.rpc.JsObjectIdOrBuilder;
import com.teamdev.jxbrowser.internal.rpc.JsObjectProxyId;
import com.teamdev.jxbrowser.internal.rpc.JsObjectProxyIdOrBuilder;

/*
 * JxBrowser JavaScript Value types.
 */
public  final class JsValue extends
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage
    implements com.teamdev.jxbrowser.js.internal.JsValue,
    // @@protoc_insertion_point(message_implements:rpc.JsValue)
    JsValueOrBuilder {
private static final long serialVersionUID = 0L;
  // Use JsValue.newBuilder() to construct.
  private JsValue(com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.Builder<?> builder) {
    super(builder);
  }
  private JsValue() {
  }

  public static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return JsValueProto.internal_static_rpc_JsValue_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is initialised on first use and then reused for reflective field access.
    return JsValueProto.internal_static_rpc_JsValue_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            JsValue.class, Builder.class);
  }

  /**
   * valueCase_ names the active member, from 0 to 15, and value_ holds its payload. 0 means no
   * member is set. For 2, value_ is a String or a ByteString; for 3 it is a Boolean; otherwise it
   * is the message type of that field.
   */
  private int valueCase_ = 0;
  private java.lang.Object value_;
  public enum ValueCase
      implements com.teamdev.jxbrowser.deps.com.google.protobuf.AbstractMessageLite.InternalOneOfEnum,
      Internal.EnumLite {
    NUMBER_VALUE(1),
    STRING_VALUE(2),
    BOOL_VALUE(3),
    NODE_INFO(4),
    OBJECT_ID(5),
    OBJECT_PROXY_ID(6),
    FUNCTION_CALLBACK_ID(7),
    FUNCTION_ID(8),
    PROMISE_ID(9),
    ARRAY(10),
    SET(11),
    MAP(12),
    ARRAY_BUFFER(13),
    SYMBOL(14),
    NULL_OR_UNDEFINED(15),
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
    @java.lang.Deprecated
    public static ValueCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for numbers outside 0 to 15. Callers that switch on the result must not pass
     * such a number.
     */
    public static ValueCase forNumber(int value) {
      switch (value) {
        case 1: return NUMBER_VALUE;
        case 2: return STRING_VALUE;
        case 3: return BOOL_VALUE;
        case 4: return NODE_INFO;
        case 5: return OBJECT_ID;
        case 6: return OBJECT_PROXY_ID;
        case 7: return FUNCTION_CALLBACK_ID;
        case 8: return FUNCTION_ID;
        case 9: return PROMISE_ID;
        case 10: return ARRAY;
        case 11: return SET;
        case 12: return MAP;
        case 13: return ARRAY_BUFFER;
        case 14: return SYMBOL;
        case 15: return NULL_OR_UNDEFINED;
        case 0: return VALUE_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  }

  /**
   * valueCase_ is only ever assigned 0 to 15 here, so this never returns null.
   */
  public ValueCase
  getValueCase() {
    return ValueCase.forNumber(
        valueCase_);
  }

  public static final int NUMBER_VALUE_FIELD_NUMBER = 1;
  /**
   * <pre>
   * Represents a number.
   * </pre>
   *
   * <code>.rpc.NumberValue number_value = 1;</code>
   * @return Whether the numberValue field is set.
   */
  @Override
  public boolean hasNumberValue() {
    return valueCase_ == 1;
  }
  /**
   * <pre>
   * Represents a number.
   * </pre>
   *
   * <code>.rpc.NumberValue number_value = 1;</code>
   * @return The numberValue.
   */
  @Override
  public NumberValue getNumberValue() {
    // When another case is active, the shared default instance is returned instead of null, so
    // callers must check hasNumberValue to tell "unset" from "empty".
    if (valueCase_ == 1) {
       return (NumberValue) value_;
    }
    return NumberValue.getDefaultInstance();
  }
  /**
   * <pre>
   * Represents a number.
   * </pre>
   *
   * <code>.rpc.NumberValue number_value = 1;</code>
   */
  @Override
  public NumberValueOrBuilder getNumberValueOrBuilder() {
    if (valueCase_ == 1) {
       return (NumberValue) value_;
    }
    return NumberValue.getDefaultInstance();
  }

  public static final int STRING_VALUE_FIELD_NUMBER = 2;
  /**
   * <pre>
   * Represents a string.
   * </pre>
   *
   * <code>string string_value = 2;</code>
   * @return Whether the stringValue field is set.
   */
  @Override
  public boolean hasStringValue() {
    return valueCase_ == 2;
  }
  /**
   * <pre>
   * Represents a string.
   * </pre>
   *
   * <code>string string_value = 2;</code>
   * @return The stringValue.
   */
  @Override
  public java.lang.String getStringValue() {
    // The string member is stored either as a String or as a ByteString holding its UTF-8 bytes,
    // depending on how it arrived. The first read in the other form converts it and caches the
    // result in value_. When a different case is active, ref stays "" and an empty string is
    // returned, never null.
    java.lang.Object ref = "";
    if (valueCase_ == 2) {
      ref = value_;
    }
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString bs = 
          (com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      // The converted form is written back only while the string is still the active member, so
      // another member's value is never overwritten.
      if (valueCase_ == 2) {
        value_ = s;
      }
      return s;
    }
  }
  /**
   * <pre>
   * Represents a string.
   * </pre>
   *
   * <code>string string_value = 2;</code>
   * @return The bytes for stringValue.
   */
  @Override
  public com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString
      getStringValueBytes() {
    // This is the reverse of getStringValue: a String is encoded to UTF-8 once and cached as a
    // ByteString. Alternating calls to the two getters therefore switch the stored form back and
    // forth.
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

  public static final int BOOL_VALUE_FIELD_NUMBER = 3;
  /**
   * <pre>
   * Represents a boolean value.
   * </pre>
   *
   * <code>bool bool_value = 3;</code>
   * @return Whether the boolValue field is set.
   */
  @Override
  public boolean hasBoolValue() {
    return valueCase_ == 3;
  }
  /**
   * <pre>
   * Represents a boolean value.
   * </pre>
   *
   * <code>bool bool_value = 3;</code>
   * @return The boolValue.
   */
  @Override
  public boolean getBoolValue() {
    if (valueCase_ == 3) {
      // The stored Boolean is unboxed. When another member is active the result is false, so use
      // hasBoolValue to tell an unset value from false.
      return (java.lang.Boolean) value_;
    }
    return false;
  }

  public static final int NODE_INFO_FIELD_NUMBER = 4;
  /**
   * <pre>
   * Represents a DOM node.
   * </pre>
   *
   * <code>.rpc.NodeInfo node_info = 4;</code>
   * @return Whether the nodeInfo field is set.
   */
  @Override
  public boolean hasNodeInfo() {
    return valueCase_ == 4;
  }
  /**
   * <pre>
   * Represents a DOM node.
   * </pre>
   *
   * <code>.rpc.NodeInfo node_info = 4;</code>
   * @return The nodeInfo.
   */
  @Override
  public NodeInfo getNodeInfo() {
    if (valueCase_ == 4) {
       return (NodeInfo) value_;
    }
    return NodeInfo.getDefaultInstance();
  }
  /**
   * <pre>
   * Represents a DOM node.
   * </pre>
   *
   * <code>.rpc.NodeInfo node_info = 4;</code>
   */
  @Override
  public NodeInfoOrBuilder getNodeInfoOrBuilder() {
    if (valueCase_ == 4) {
       return (NodeInfo) value_;
    }
    return NodeInfo.getDefaultInstance();
  }

  /**
   * object_id, function_id and promise_id all carry a JsObjectId. Only the case tells an object, a
   * function and a promise apart, so keep the case when copying the id.
   */
  public static final int OBJECT_ID_FIELD_NUMBER = 5;
  /**
   * <pre>
   * Represents an arbitrary JavaScript object.
   * </pre>
   *
   * <code>.rpc.JsObjectId object_id = 5;</code>
   * @return Whether the objectId field is set.
   */
  @Override
  public boolean hasObjectId() {
    return valueCase_ == 5;
  }
  /**
   * <pre>
   * Represents an arbitrary JavaScript object.
   * </pre>
   *
   * <code>.rpc.JsObjectId object_id = 5;</code>
   * @return The objectId.
   */
  @Override
  public JsObjectId getObjectId() {
    if (valueCase_ == 5) {
       return (JsObjectId) value_;
    }
    return JsObjectId.getDefaultInstance();
  }
  /**
   * <pre>
   * Represents an arbitrary JavaScript object.
   * </pre>
   *
   * <code>.rpc.JsObjectId object_id = 5;</code>
   */
  @Override
  public JsObjectIdOrBuilder getObjectIdOrBuilder() {
    if (valueCase_ == 5) {
       return (JsObjectId) value_;
    }
    return JsObjectId.getDefaultInstance();
  }

  /**
   * object_proxy_id and function_callback_id share JsObjectProxyId. The case alone says whether
   * the id is for an object or a function provider.
   */
  public static final int OBJECT_PROXY_ID_FIELD_NUMBER = 6;
  /**
   * <pre>
   * Id of a JavaScript object provider.
   * </pre>
   *
   * <code>.rpc.JsObjectProxyId object_proxy_id = 6;</code>
   * @return Whether the objectProxyId field is set.
   */
  @Override
  public boolean hasObjectProxyId() {
    return valueCase_ == 6;
  }
  /**
   * <pre>
   * Id of a JavaScript object provider.
   * </pre>
   *
   * <code>.rpc.JsObjectProxyId object_proxy_id = 6;</code>
   * @return The objectProxyId.
   */
  @Override
  public JsObjectProxyId getObjectProxyId() {
    if (valueCase_ == 6) {
       return (JsObjectProxyId) value_;
    }
    return JsObjectProxyId.getDefaultInstance();
  }
  /**
   * <pre>
   * Id of a JavaScript object provider.
   * </pre>
   *
   * <code>.rpc.JsObjectProxyId object_proxy_id = 6;</code>
   */
  @Override
  public JsObjectProxyIdOrBuilder getObjectProxyIdOrBuilder() {
    if (valueCase_ == 6) {
       return (JsObjectProxyId) value_;
    }
    return JsObjectProxyId.getDefaultInstance();
  }

  public static final int FUNCTION_CALLBACK_ID_FIELD_NUMBER = 7;
  /**
   * <pre>
   * Id of a JavaScript function provider.
   * </pre>
   *
   * <code>.rpc.JsObjectProxyId function_callback_id = 7;</code>
   * @return Whether the functionCallbackId field is set.
   */
  @Override
  public boolean hasFunctionCallbackId() {
    return valueCase_ == 7;
  }
  /**
   * <pre>
   * Id of a JavaScript function provider.
   * </pre>
   *
   * <code>.rpc.JsObjectProxyId function_callback_id = 7;</code>
   * @return The functionCallbackId.
   */
  @Override
  public JsObjectProxyId getFunctionCallbackId() {
    if (valueCase_ == 7) {
       return (JsObjectProxyId) value_;
    }
    return JsObjectProxyId.getDefaultInstance();
  }
  /**
   * <pre>
   * Id of a JavaScript function provider.
   * </pre>
   *
   * <code>.rpc.JsObjectProxyId function_callback_id = 7;</code>
   */
  @Override
  public JsObjectProxyIdOrBuilder getFunctionCallbackIdOrBuilder() {
    if (valueCase_ == 7) {
       return (JsObjectProxyId) value_;
    }
    return JsObjectProxyId.getDefaultInstance();
  }

  public static final int FUNCTION_ID_FIELD_NUMBER = 8;
  /**
   * <pre>
   * Represents a JavaScript function.
   * </pre>
   *
   * <code>.rpc.JsObjectId function_id = 8;</code>
   * @return Whether the functionId field is set.
   */
  @Override
  public boolean hasFunctionId() {
    return valueCase_ == 8;
  }
  /**
   * <pre>
   * Represents a JavaScript function.
   * </pre>
   *
   * <code>.rpc.JsObjectId function_id = 8;</code>
   * @return The functionId.
   */
  @Override
  public JsObjectId getFunctionId() {
    if (valueCase_ == 8) {
       return (JsObjectId) value_;
    }
    return JsObjectId.getDefaultInstance();
  }
  /**
   * <pre>
   * Represents a JavaScript function.
   * </pre>
   *
   * <code>.rpc.JsObjectId function_id = 8;</code>
   */
  @Override
  public JsObjectIdOrBuilder getFunctionIdOrBuilder() {
    if (valueCase_ == 8) {
       return (JsObjectId) value_;
    }
    return JsObjectId.getDefaultInstance();
  }

  public static final int PROMISE_ID_FIELD_NUMBER = 9;
  /**
   * <pre>
   * Represents a JavaScript promise.
   * </pre>
   *
   * <code>.rpc.JsObjectId promise_id = 9;</code>
   * @return Whether the promiseId field is set.
   */
  @Override
  public boolean hasPromiseId() {
    return valueCase_ == 9;
  }
  /**
   * <pre>
   * Represents a JavaScript promise.
   * </pre>
   *
   * <code>.rpc.JsObjectId promise_id = 9;</code>
   * @return The promiseId.
   */
  @Override
  public JsObjectId getPromiseId() {
    if (valueCase_ == 9) {
       return (JsObjectId) value_;
    }
    return JsObjectId.getDefaultInstance();
  }
  /**
   * <pre>
   * Represents a JavaScript promise.
   * </pre>
   *
   * <code>.rpc.JsObjectId promise_id = 9;</code>
   */
  @Override
  public JsObjectIdOrBuilder getPromiseIdOrBuilder() {
    if (valueCase_ == 9) {
       return (JsObjectId) value_;
    }
    return JsObjectId.getDefaultInstance();
  }

  /**
   * array and set share CollectionValue. Only the case separates a JavaScript array from a set.
   */
  public static final int ARRAY_FIELD_NUMBER = 10;
  /**
   * <prev>
   * Represents a JavaScript array.
   * </prev>
   *
   * <code>.rpc.CollectionValue array = 10;</code>
   * @return Whether the array field is set.
   */
  @Override
  public boolean hasArray() {
    return valueCase_ == 10;
  }
  /**
   * <prev>
   * Represents a JavaScript array.
   * </prev>
   *
   * <code>.rpc.CollectionValue array = 10;</code>
   * @return The array.
   */
  @Override
  public CollectionValue getArray() {
    if (valueCase_ == 10) {
       return (CollectionValue) value_;
    }
    return CollectionValue.getDefaultInstance();
  }
  /**
   * <prev>
   * Represents a JavaScript array.
   * </prev>
   *
   * <code>.rpc.CollectionValue array = 10;</code>
   */
  @Override
  public CollectionValueOrBuilder getArrayOrBuilder() {
    if (valueCase_ == 10) {
       return (CollectionValue) value_;
    }
    return CollectionValue.getDefaultInstance();
  }

  public static final int SET_FIELD_NUMBER = 11;
  /**
   * <prev>
   * Represents a JavaScript set.
   * </prev>
   *
   * <code>.rpc.CollectionValue set = 11;</code>
   * @return Whether the set field is set.
   */
  @Override
  public boolean hasSet() {
    return valueCase_ == 11;
  }
  /**
   * <prev>
   * Represents a JavaScript set.
   * </prev>
   *
   * <code>.rpc.CollectionValue set = 11;</code>
   * @return The set.
   */
  @Override
  public CollectionValue getSet() {
    if (valueCase_ == 11) {
       return (CollectionValue) value_;
    }
    return CollectionValue.getDefaultInstance();
  }
  /**
   * <prev>
   * Represents a JavaScript set.
   * </prev>
   *
   * <code>.rpc.CollectionValue set = 11;</code>
   */
  @Override
  public CollectionValueOrBuilder getSetOrBuilder() {
    if (valueCase_ == 11) {
       return (CollectionValue) value_;
    }
    return CollectionValue.getDefaultInstance();
  }

  public static final int MAP_FIELD_NUMBER = 12;
  /**
   * <prev>
   * Represents a JavaScript map.
   * </prev>
   *
   * <code>.rpc.MapValue map = 12;</code>
   * @return Whether the map field is set.
   */
  @Override
  public boolean hasMap() {
    return valueCase_ == 12;
  }
  /**
   * <prev>
   * Represents a JavaScript map.
   * </prev>
   *
   * <code>.rpc.MapValue map = 12;</code>
   * @return The map.
   */
  @Override
  public MapValue getMap() {
    if (valueCase_ == 12) {
       return (MapValue) value_;
    }
    return MapValue.getDefaultInstance();
  }
  /**
   * <prev>
   * Represents a JavaScript map.
   * </prev>
   *
   * <code>.rpc.MapValue map = 12;</code>
   */
  @Override
  public MapValueOrBuilder getMapOrBuilder() {
    if (valueCase_ == 12) {
       return (MapValue) value_;
    }
    return MapValue.getDefaultInstance();
  }

  public static final int ARRAY_BUFFER_FIELD_NUMBER = 13;
  /**
   * <prev>
   * Represents a JavaScript array buffer.
   * </prev>
   *
   * <code>.rpc.ArrayBufferValue array_buffer = 13;</code>
   * @return Whether the arrayBuffer field is set.
   */
  @Override
  public boolean hasArrayBuffer() {
    return valueCase_ == 13;
  }
  /**
   * <prev>
   * Represents a JavaScript array buffer.
   * </prev>
   *
   * <code>.rpc.ArrayBufferValue array_buffer = 13;</code>
   * @return The arrayBuffer.
   */
  @Override
  public ArrayBufferValue getArrayBuffer() {
    if (valueCase_ == 13) {
       return (ArrayBufferValue) value_;
    }
    return ArrayBufferValue.getDefaultInstance();
  }
  /**
   * <prev>
   * Represents a JavaScript array buffer.
   * </prev>
   *
   * <code>.rpc.ArrayBufferValue array_buffer = 13;</code>
   */
  @Override
  public ArrayBufferValueOrBuilder getArrayBufferOrBuilder() {
    if (valueCase_ == 13) {
       return (ArrayBufferValue) value_;
    }
    return ArrayBufferValue.getDefaultInstance();
  }

  public static final int SYMBOL_FIELD_NUMBER = 14;
  /**
   * <pre>
   * Represents a JavaScript symbol.
   * </pre>
   *
   * <code>.rpc.JsSymbol symbol = 14;</code>
   * @return Whether the symbol field is set.
   */
  @Override
  public boolean hasSymbol() {
    return valueCase_ == 14;
  }
  /**
   * <pre>
   * Represents a JavaScript symbol.
   * </pre>
   *
   * <code>.rpc.JsSymbol symbol = 14;</code>
   * @return The symbol.
   */
  @Override
  public JsSymbol getSymbol() {
    if (valueCase_ == 14) {
       return (JsSymbol) value_;
    }
    return JsSymbol.getDefaultInstance();
  }
  /**
   * <pre>
   * Represents a JavaScript symbol.
   * </pre>
   *
   * <code>.rpc.JsSymbol symbol = 14;</code>
   */
  @Override
  public JsSymbolOrBuilder getSymbolOrBuilder() {
    if (valueCase_ == 14) {
       return (JsSymbol) value_;
    }
    return JsSymbol.getDefaultInstance();
  }

  /**
   * Empty carries no data. This case alone marks the value, and this message does not tell null
   * from undefined.
   */
  public static final int NULL_OR_UNDEFINED_FIELD_NUMBER = 15;
  /**
   * <pre>
   * Represents a `null` or `undefined` JavaScript value.
   * </pre>
   *
   * <code>.google.protobuf.Empty null_or_undefined = 15;</code>
   * @return Whether the nullOrUndefined field is set.
   */
  @Override
  public boolean hasNullOrUndefined() {
    return valueCase_ == 15;
  }
  /**
   * <pre>
   * Represents a `null` or `undefined` JavaScript value.
   * </pre>
   *
   * <code>.google.protobuf.Empty null_or_undefined = 15;</code>
   * @return The nullOrUndefined.
   */
  @Override
  public Empty getNullOrUndefined() {
    if (valueCase_ == 15) {
       return (Empty) value_;
    }
    return Empty.getDefaultInstance();
  }
  /**
   * <pre>
   * Represents a `null` or `undefined` JavaScript value.
   * </pre>
   *
   * <code>.google.protobuf.Empty null_or_undefined = 15;</code>
   */
  @Override
  public EmptyOrBuilder getNullOrUndefinedOrBuilder() {
    if (valueCase_ == 15) {
       return (Empty) value_;
    }
    return Empty.getDefaultInstance();
  }

  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    // -1 means not yet checked, 1 means initialised, 0 means not. This message has no required
    // fields, so the first call stores 1.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // At most one member is written, the one named by valueCase_. Field order on the wire follows
    // field number.
    if (valueCase_ == 1) {
      output.writeMessage(1, (NumberValue) value_);
    }
    if (valueCase_ == 2) {
      // writeString accepts value_ as either String or ByteString, so neither form has to be
      // converted first.
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.writeString(output, 2, value_);
    }
    if (valueCase_ == 3) {
      output.writeBool(
          3, (boolean)((java.lang.Boolean) value_));
    }
    if (valueCase_ == 4) {
      output.writeMessage(4, (NodeInfo) value_);
    }
    if (valueCase_ == 5) {
      output.writeMessage(5, (JsObjectId) value_);
    }
    if (valueCase_ == 6) {
      output.writeMessage(6, (JsObjectProxyId) value_);
    }
    if (valueCase_ == 7) {
      output.writeMessage(7, (JsObjectProxyId) value_);
    }
    if (valueCase_ == 8) {
      output.writeMessage(8, (JsObjectId) value_);
    }
    if (valueCase_ == 9) {
      output.writeMessage(9, (JsObjectId) value_);
    }
    if (valueCase_ == 10) {
      output.writeMessage(10, (CollectionValue) value_);
    }
    if (valueCase_ == 11) {
      output.writeMessage(11, (CollectionValue) value_);
    }
    if (valueCase_ == 12) {
      output.writeMessage(12, (MapValue) value_);
    }
    if (valueCase_ == 13) {
      output.writeMessage(13, (ArrayBufferValue) value_);
    }
    if (valueCase_ == 14) {
      output.writeMessage(14, (JsSymbol) value_);
    }
    if (valueCase_ == 15) {
      output.writeMessage(15, (Empty) value_);
    }
    // Unknown fields are written after the known member, so bytes that were parsed and are written
    // back keep fields this class does not understand.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed. Caching is valid because a built message never
    // changes.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // At most one of these branches adds anything, since valueCase_ holds a single number.
    if (valueCase_ == 1) {
      size += com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, (NumberValue) value_);
    }
    if (valueCase_ == 2) {
      size += com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.computeStringSize(2, value_);
    }
    if (valueCase_ == 3) {
      size += com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream
        .computeBoolSize(
            3, (boolean)((java.lang.Boolean) value_));
    }
    if (valueCase_ == 4) {
      size += com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, (NodeInfo) value_);
    }
    if (valueCase_ == 5) {
      size += com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, (JsObjectId) value_);
    }
    if (valueCase_ == 6) {
      size += com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream
        .computeMessageSize(6, (JsObjectProxyId) value_);
    }
    if (valueCase_ == 7) {
      size += com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream
        .computeMessageSize(7, (JsObjectProxyId) value_);
    }
    if (valueCase_ == 8) {
      size += com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream
        .computeMessageSize(8, (JsObjectId) value_);
    }
    if (valueCase_ == 9) {
      size += com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream
        .computeMessageSize(9, (JsObjectId) value_);
    }
    if (valueCase_ == 10) {
      size += com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream
        .computeMessageSize(10, (CollectionValue) value_);
    }
    if (valueCase_ == 11) {
      size += com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream
        .computeMessageSize(11, (CollectionValue) value_);
    }
    if (valueCase_ == 12) {
      size += com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream
        .computeMessageSize(12, (MapValue) value_);
    }
    if (valueCase_ == 13) {
      size += com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream
        .computeMessageSize(13, (ArrayBufferValue) value_);
    }
    if (valueCase_ == 14) {
      size += com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream
        .computeMessageSize(14, (JsSymbol) value_);
    }
    if (valueCase_ == 15) {
      size += com.teamdev.jxbrowser.deps.com.google.protobuf.CodedOutputStream
        .computeMessageSize(15, (Empty) value_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    // For any other type the check falls back to the superclass, which may still compare by
    // descriptor and fields.
    if (!(obj instanceof JsValue)) {
      return super.equals(obj);
    }
    JsValue other = (JsValue) obj;

    // The case is compared before the payload. An array and a set with equal CollectionValue
    // contents are therefore not equal, and neither are object_id and function_id with equal ids.
    if (!getValueCase().equals(other.getValueCase())) return false;
    // Only the active member is compared. Two unset values differ only by their unknown fields.
    switch (valueCase_) {
      case 1:
        if (!getNumberValue()
            .equals(other.getNumberValue())) return false;
        break;
      case 2:
        if (!getStringValue()
            .equals(other.getStringValue())) return false;
        break;
      case 3:
        if (getBoolValue()
            != other.getBoolValue()) return false;
        break;
      case 4:
        if (!getNodeInfo()
            .equals(other.getNodeInfo())) return false;
        break;
      case 5:
        if (!getObjectId()
            .equals(other.getObjectId())) return false;
        break;
      case 6:
        if (!getObjectProxyId()
            .equals(other.getObjectProxyId())) return false;
        break;
      case 7:
        if (!getFunctionCallbackId()
            .equals(other.getFunctionCallbackId())) return false;
        break;
      case 8:
        if (!getFunctionId()
            .equals(other.getFunctionId())) return false;
        break;
      case 9:
        if (!getPromiseId()
            .equals(other.getPromiseId())) return false;
        break;
      case 10:
        if (!getArray()
            .equals(other.getArray())) return false;
        break;
      case 11:
        if (!getSet()
            .equals(other.getSet())) return false;
        break;
      case 12:
        if (!getMap()
            .equals(other.getMap())) return false;
        break;
      case 13:
        if (!getArrayBuffer()
            .equals(other.getArrayBuffer())) return false;
        break;
      case 14:
        if (!getSymbol()
            .equals(other.getSymbol())) return false;
        break;
      case 15:
        if (!getNullOrUndefined()
            .equals(other.getNullOrUndefined())) return false;
        break;
      case 0:
      default:
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero means "not yet computed". A value whose hash really is 0 is recomputed on every call,
    // but the result stays correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Seed 41 is combined with the descriptor hash (19 * 41 = 779 plus that hash) so that messages
    // of other types with similar content spread apart.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    switch (valueCase_) {
      case 1:
        // The field number is mixed in before the payload, so the same payload under different
        // cases hashes differently. Example: with seed h, number_value gives 53 * (37 * h + 1) +
        // payloadHash.
        hash = (37 * hash) + NUMBER_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getNumberValue().hashCode();
        break;
      case 2:
        hash = (37 * hash) + STRING_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getStringValue().hashCode();
        break;
      case 3:
        hash = (37 * hash) + BOOL_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
            getBoolValue());
        break;
      case 4:
        hash = (37 * hash) + NODE_INFO_FIELD_NUMBER;
        hash = (53 * hash) + getNodeInfo().hashCode();
        break;
      case 5:
        hash = (37 * hash) + OBJECT_ID_FIELD_NUMBER;
        hash = (53 * hash) + getObjectId().hashCode();
        break;
      case 6:
        hash = (37 * hash) + OBJECT_PROXY_ID_FIELD_NUMBER;
        hash = (53 * hash) + getObjectProxyId().hashCode();
        break;
      case 7:
        hash = (37 * hash) + FUNCTION_CALLBACK_ID_FIELD_NUMBER;
        hash = (53 * hash) + getFunctionCallbackId().hashCode();
        break;
      case 8:
        hash = (37 * hash) + FUNCTION_ID_FIELD_NUMBER;
        hash = (53 * hash) + getFunctionId().hashCode();
        break;
      case 9:
        hash = (37 * hash) + PROMISE_ID_FIELD_NUMBER;
        hash = (53 * hash) + getPromiseId().hashCode();
        break;
      case 10:
        hash = (37 * hash) + ARRAY_FIELD_NUMBER;
        hash = (53 * hash) + getArray().hashCode();
        break;
      case 11:
        hash = (37 * hash) + SET_FIELD_NUMBER;
        hash = (53 * hash) + getSet().hashCode();
        break;
      case 12:
        hash = (37 * hash) + MAP_FIELD_NUMBER;
        hash = (53 * hash) + getMap().hashCode();
        break;
      case 13:
        hash = (37 * hash) + ARRAY_BUFFER_FIELD_NUMBER;
        hash = (53 * hash) + getArrayBuffer().hashCode();
        break;
      case 14:
        hash = (37 * hash) + SYMBOL_FIELD_NUMBER;
        hash = (53 * hash) + getSymbol().hashCode();
        break;
      case 15:
        hash = (37 * hash) + NULL_OR_UNDEFINED_FIELD_NUMBER;
        hash = (53 * hash) + getNullOrUndefined().hashCode();
        break;
      case 0:
      default:
    }
    // Unknown fields take part in the hash, which matches equals comparing them.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * A malformed or truncated buffer throws InvalidProtocolBufferException. No partly read message
   * is returned from here.
   */
  public static JsValue parseFrom(
      java.nio.ByteBuffer data)
      throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static JsValue parseFrom(
      java.nio.ByteBuffer data,
      com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static JsValue parseFrom(
      com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString data)
      throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static JsValue parseFrom(
      com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString data,
      com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static JsValue parseFrom(byte[] data)
      throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static JsValue parseFrom(
      byte[] data,
      com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Reads the stream to its end as one message. I/O failures surface as IOException.
   */
  public static JsValue parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static JsValue parseFrom(
      java.io.InputStream input,
      com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then exactly that many bytes, so several messages can
   * be read one after another from the same stream.
   */
  public static JsValue parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static JsValue parseDelimitedFrom(
      java.io.InputStream input,
      com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Parses from a stream the caller already positioned; reading stops at the end of this message
   * or of the input.
   */
  public static JsValue parseFrom(
      com.teamdev.jxbrowser.deps.com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static JsValue parseFrom(
      com.teamdev.jxbrowser.deps.com.google.protobuf.CodedInputStream input,
      com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Each call returns a new, independent builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(JsValue prototype) {
    // Starts from an empty builder and merges the prototype in. The prototype itself is not
    // changed.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The shared default instance needs no merge, so a bare builder is returned. Any other
    // instance is copied into a new builder.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Used when this message is edited as a nested field of another builder; the parent is notified
   * of changes.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * JxBrowser JavaScript Value types.
   * </pre>
   *
   * Protobuf type {@code rpc.JsValue}
   */
  public static final class Builder extends
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:rpc.JsValue)
      JsValueOrBuilder {
    public static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return JsValueProto.internal_static_rpc_JsValue_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return JsValueProto.internal_static_rpc_JsValue_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              JsValue.class, Builder.class);
    }

    // Construct using JsValue.newBuilder()
    private Builder() {

    }

    /**
     * A builder created with a parent reports its changes to that parent, which lets nested
     * builders mark the enclosing message as modified.
     */
    private Builder(
        BuilderParent parent) {
      super(parent);
    }
    /**
     * Resets every nested builder and then the oneof, so a later getXBuilder call starts from
     * empty content rather than from an earlier value.
     */
    @Override
    public Builder clear() {
      super.clear();
      bitField0_ = 0;
      if (numberValueBuilder_ != null) {
        numberValueBuilder_.clear();
      }
      if (nodeInfoBuilder_ != null) {
        nodeInfoBuilder_.clear();
      }
      if (objectIdBuilder_ != null) {
        objectIdBuilder_.clear();
      }
      if (objectProxyIdBuilder_ != null) {
        objectProxyIdBuilder_.clear();
      }
      if (functionCallbackIdBuilder_ != null) {
        functionCallbackIdBuilder_.clear();
      }
      if (functionIdBuilder_ != null) {
        functionIdBuilder_.clear();
      }
      if (promiseIdBuilder_ != null) {
        promiseIdBuilder_.clear();
      }
      if (arrayBuilder_ != null) {
        arrayBuilder_.clear();
      }
      if (setBuilder_ != null) {
        setBuilder_.clear();
      }
      if (mapBuilder_ != null) {
        mapBuilder_.clear();
      }
      if (arrayBufferBuilder_ != null) {
        arrayBufferBuilder_.clear();
      }
      if (symbolBuilder_ != null) {
        symbolBuilder_.clear();
      }
      if (nullOrUndefinedBuilder_ != null) {
        nullOrUndefinedBuilder_.clear();
      }
      valueCase_ = 0;
      value_ = null;
      return this;
    }

    @Override
    public com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return JsValueProto.internal_static_rpc_JsValue_descriptor;
    }

    @Override
    public JsValue getDefaultInstanceForType() {
      return JsValue.getDefaultInstance();
    }

    /**
     * isInitialized is always true here, so in practice build does not throw for a missing field.
     */
    @Override
    public JsValue build() {
      JsValue result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public JsValue buildPartial() {
      JsValue result = new JsValue(this);
      if (bitField0_ != 0) { buildPartial0(result); }
      buildPartialOneofs(result);
      onBuilt();
      return result;
    }

    private void buildPartial0(JsValue result) {
      int from_bitField0_ = bitField0_;
    }

    /**
     * value_ is copied first, then replaced by a freshly built message when the active case is
     * held in a nested builder. Only the builder for the active case counts; builders for other
     * cases are ignored here.
     */
    private void buildPartialOneofs(JsValue result) {
      result.valueCase_ = valueCase_;
      result.value_ = this.value_;
      if (valueCase_ == 1 &&
          numberValueBuilder_ != null) {
        result.value_ = numberValueBuilder_.build();
      }
      if (valueCase_ == 4 &&
          nodeInfoBuilder_ != null) {
        result.value_ = nodeInfoBuilder_.build();
      }
      if (valueCase_ == 5 &&
          objectIdBuilder_ != null) {
        result.value_ = objectIdBuilder_.build();
      }
      if (valueCase_ == 6 &&
          objectProxyIdBuilder_ != null) {
        result.value_ = objectProxyIdBuilder_.build();
      }
      if (valueCase_ == 7 &&
          functionCallbackIdBuilder_ != null) {
        result.value_ = functionCallbackIdBuilder_.build();
      }
      if (valueCase_ == 8 &&
          functionIdBuilder_ != null) {
        result.value_ = functionIdBuilder_.build();
      }
      if (valueCase_ == 9 &&
          promiseIdBuilder_ != null) {
        result.value_ = promiseIdBuilder_.build();
      }
      if (valueCase_ == 10 &&
          arrayBuilder_ != null) {
        result.value_ = arrayBuilder_.build();
      }
      if (valueCase_ == 11 &&
          setBuilder_ != null) {
        result.value_ = setBuilder_.build();
      }
      if (valueCase_ == 12 &&
          mapBuilder_ != null) {
        result.value_ = mapBuilder_.build();
      }
      if (valueCase_ == 13 &&
          arrayBufferBuilder_ != null) {
        result.value_ = arrayBufferBuilder_.build();
      }
      if (valueCase_ == 14 &&
          symbolBuilder_ != null) {
        result.value_ = symbolBuilder_.build();
      }
      if (valueCase_ == 15 &&
          nullOrUndefinedBuilder_ != null) {
        result.value_ = nullOrUndefinedBuilder_.build();
      }
    }

    @Override
    public Builder mergeFrom(com.teamdev.jxbrowser.deps.com.google.protobuf.Message other) {
      // Another JsValue takes the typed path above; any other message type is merged through the
      // superclass by descriptor.
      if (other instanceof JsValue) {
        return mergeFrom((JsValue)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(JsValue other) {
      // Merging the default instance changes nothing, so it returns early. The check is by
      // identity.
      if (other == JsValue.getDefaultInstance()) return this;
      // Exactly one member of other is applied. Applying it always makes that member this
      // builder's active case and replaces any different member already set.
      switch (other.getValueCase()) {
        case NUMBER_VALUE: {
          mergeNumberValue(other.getNumberValue());
          break;
        }
        case STRING_VALUE: {
          valueCase_ = 2;
          // The stored form, String or ByteString, is shared as is. Both are immutable, so no copy
          // or UTF-8 check is needed.
          value_ = other.value_;
          onChanged();
          break;
        }
        case BOOL_VALUE: {
          // A boolean has nothing to merge into, so the incoming value replaces the current one.
          setBoolValue(other.getBoolValue());
          break;
        }
        case NODE_INFO: {
          mergeNodeInfo(other.getNodeInfo());
          break;
        }
        case OBJECT_ID: {
          mergeObjectId(other.getObjectId());
          break;
        }
        case OBJECT_PROXY_ID: {
          mergeObjectProxyId(other.getObjectProxyId());
          break;
        }
        case FUNCTION_CALLBACK_ID: {
          mergeFunctionCallbackId(other.getFunctionCallbackId());
          break;
        }
        case FUNCTION_ID: {
          mergeFunctionId(other.getFunctionId());
          break;
        }
        case PROMISE_ID: {
          mergePromiseId(other.getPromiseId());
          break;
        }
        case ARRAY: {
          mergeArray(other.getArray());
          break;
        }
        case SET: {
          mergeSet(other.getSet());
          break;
        }
        case MAP: {
          mergeMap(other.getMap());
          break;
        }
        case ARRAY_BUFFER: {
          mergeArrayBuffer(other.getArrayBuffer());
          break;
        }
        case SYMBOL: {
          mergeSymbol(other.getSymbol());
          break;
        }
        case NULL_OR_UNDEFINED: {
          mergeNullOrUndefined(other.getNullOrUndefined());
          break;
        }
        case VALUE_NOT_SET: {
          break;
        }
      }
      // Unknown fields from other are added to this builder's own, not substituted for them.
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
        com.teamdev.jxbrowser.deps.com.google.protobuf.CodedInputStream input,
        com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A registry is required even when the message uses no extensions; pass the empty registry
      // rather than null.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        // Reads tags until tag 0, which marks the end of input, or until an end-group tag. If the
        // same field appears twice, a message member is merged into the earlier occurrence. If a
        // different member follows, it replaces the earlier one, so the last member seen wins.
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // A tag is (field number << 3) | wire type. Here 10 = (1 << 3) | 2, a length-delimited
            // number_value.
            case 10: {
              input.readMessage(
                  getNumberValueFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueCase_ = 1;
              break;
            } // case 10
            case 18: {
              // Input that is not valid UTF-8 is rejected here. The value is stored as a String,
              // so getStringValue needs no conversion afterwards.
              java.lang.String s = input.readStringRequireUtf8();
              valueCase_ = 2;
              value_ = s;
              break;
            } // case 18
            // 24 = (3 << 3) | 0: bool_value is sent as a varint, not length-delimited.
            case 24: {
              value_ = input.readBool();
              valueCase_ = 3;
              break;
            } // case 24
            case 34: {
              input.readMessage(
                  getNodeInfoFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueCase_ = 4;
              break;
            } // case 34
            case 42: {
              input.readMessage(
                  getObjectIdFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueCase_ = 5;
              break;
            } // case 42
            case 50: {
              input.readMessage(
                  getObjectProxyIdFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueCase_ = 6;
              break;
            } // case 50
            case 58: {
              input.readMessage(
                  getFunctionCallbackIdFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueCase_ = 7;
              break;
            } // case 58
            case 66: {
              input.readMessage(
                  getFunctionIdFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueCase_ = 8;
              break;
            } // case 66
            case 74: {
              input.readMessage(
                  getPromiseIdFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueCase_ = 9;
              break;
            } // case 74
            case 82: {
              input.readMessage(
                  getArrayFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueCase_ = 10;
              break;
            } // case 82
            case 90: {
              input.readMessage(
                  getSetFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueCase_ = 11;
              break;
            } // case 90
            case 98: {
              input.readMessage(
                  getMapFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueCase_ = 12;
              break;
            } // case 98
            case 106: {
              input.readMessage(
                  getArrayBufferFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueCase_ = 13;
              break;
            } // case 106
            case 114: {
              input.readMessage(
                  getSymbolFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueCase_ = 14;
              break;
            } // case 114
            // 122 = (15 << 3) | 2, the last member of the oneof.
            case 122: {
              input.readMessage(
                  getNullOrUndefinedFieldBuilder().getBuilder(),
                  extensionRegistry);
              valueCase_ = 15;
              break;
            } // case 122
            default: {
              // Fields this message does not know are kept in the unknown-field set so they
              // survive re-serialisation. A false return means an end-group tag was read, which
              // ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException e) {
        // If the parse failure wraps an IOException, that IOException is rethrown; otherwise the
        // protocol exception itself is.
        throw e.unwrapIOException();
      } finally {
        // The parent is notified even when parsing fails, because fields read before the failure
        // have already been merged into this builder.
        onChanged();
      } // finally
      return this;
    }
    private int valueCase_ = 0;
    private java.lang.Object value_;
    public ValueCase
        getValueCase() {
      return ValueCase.forNumber(
          valueCase_);
    }

    /**
     * Drops the active member. Unlike clear(), it leaves the nested builders untouched.
     */
    public Builder clearValue() {
      valueCase_ = 0;
      value_ = null;
      onChanged();
      return this;
    }

    private int bitField0_;

    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        NumberValue, NumberValue.Builder, NumberValueOrBuilder> numberValueBuilder_;
    /**
     * <pre>
     * Represents a number.
     * </pre>
     *
     * <code>.rpc.NumberValue number_value = 1;</code>
     * @return Whether the numberValue field is set.
     */
    @Override
    public boolean hasNumberValue() {
      return valueCase_ == 1;
    }
    /**
     * <pre>
     * Represents a number.
     * </pre>
     *
     * <code>.rpc.NumberValue number_value = 1;</code>
     * @return The numberValue.
     */
    @Override
    public NumberValue getNumberValue() {
      // While a nested builder holds the member, this builds a message from it. Otherwise it
      // returns the stored message, or the default instance when another case is active.
      if (numberValueBuilder_ == null) {
        if (valueCase_ == 1) {
          return (NumberValue) value_;
        }
        return NumberValue.getDefaultInstance();
      } else {
        if (valueCase_ == 1) {
          return numberValueBuilder_.getMessage();
        }
        return NumberValue.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Represents a number.
     * </pre>
     *
     * <code>.rpc.NumberValue number_value = 1;</code>
     */
    public Builder setNumberValue(NumberValue value) {
      // Without a nested builder, null is rejected here. With one, the value goes to the builder,
      // which keeps it as the member's content.
      if (numberValueBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        value_ = value;
        onChanged();
      } else {
        numberValueBuilder_.setMessage(value);
      }
      valueCase_ = 1;
      return this;
    }
    /**
     * <pre>
     * Represents a number.
     * </pre>
     *
     * <code>.rpc.NumberValue number_value = 1;</code>
     */
    public Builder setNumberValue(
        NumberValue.Builder builderForValue) {
      // The given builder is built right away. Later edits to builderForValue do not reach this
      // value.
      if (numberValueBuilder_ == null) {
        value_ = builderForValue.build();
        onChanged();
      } else {
        numberValueBuilder_.setMessage(builderForValue.build());
      }
      valueCase_ = 1;
      return this;
    }
    /**
     * <pre>
     * Represents a number.
     * </pre>
     *
     * <code>.rpc.NumberValue number_value = 1;</code>
     */
    public Builder mergeNumberValue(NumberValue value) {
      if (numberValueBuilder_ == null) {
        // Merging runs only while the same case is already active and holds something other than
        // the shared default instance. In every other case the incoming message simply replaces
        // value_, so a previously active member of another type is discarded. The default check is
        // by identity, not by equals.
        if (valueCase_ == 1 &&
            value_ != NumberValue.getDefaultInstance()) {
          value_ = NumberValue.newBuilder((NumberValue) value_)
              .mergeFrom(value).buildPartial();
        } else {
          value_ = value;
        }
        onChanged();
      } else {
        // With a nested builder present, the same rule applies: merge into the builder only if
        // this case is active, otherwise replace its content.
        if (valueCase_ == 1) {
          numberValueBuilder_.mergeFrom(value);
        } else {
          numberValueBuilder_.setMessage(value);
        }
      }
      valueCase_ = 1;
      return this;
    }
    /**
     * <pre>
     * Represents a number.
     * </pre>
     *
     * <code>.rpc.NumberValue number_value = 1;</code>
     */
    public Builder clearNumberValue() {
      // With a nested builder, the builder is reset even when another case is active, so a later
      // getNumberValueBuilder starts empty.
      if (numberValueBuilder_ == null) {
        if (valueCase_ == 1) {
          valueCase_ = 0;
          value_ = null;
          onChanged();
        }
      } else {
        if (valueCase_ == 1) {
          valueCase_ = 0;
          value_ = null;
        }
        numberValueBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * Represents a number.
     * </pre>
     *
     * <code>.rpc.NumberValue number_value = 1;</code>
     */
    public NumberValue.Builder getNumberValueBuilder() {
      // Returns a mutable builder for the member and makes number_value the active case as a side
      // effect.
      return getNumberValueFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Represents a number.
     * </pre>
     *
     * <code>.rpc.NumberValue number_value = 1;</code>
     */
    @Override
    public NumberValueOrBuilder getNumberValueOrBuilder() {
      // While a nested builder exists and the case is active, this returns the builder's current
      // view, so later edits through that builder are visible through the returned object.
      if ((valueCase_ == 1) && (numberValueBuilder_ != null)) {
        return numberValueBuilder_.getMessageOrBuilder();
      } else {
        if (valueCase_ == 1) {
          return (NumberValue) value_;
        }
        return NumberValue.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Represents a number.
     * </pre>
     *
     * <code>.rpc.NumberValue number_value = 1;</code>
     */
    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        NumberValue, NumberValue.Builder, NumberValueOrBuilder>
        getNumberValueFieldBuilder() {
      // Moves the number member from value_ into a nested builder, which owns it from then on, so
      // value_ is nulled. If another member was active, that member is dropped and the builder
      // starts from the default instance. Calling this also makes number_value the active case
      // even if nothing is edited afterwards.
      if (numberValueBuilder_ == null) {
        if (!(valueCase_ == 1)) {
          value_ = NumberValue.getDefaultInstance();
        }
        numberValueBuilder_ = new com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
            NumberValue, NumberValue.Builder, NumberValueOrBuilder>(
                (NumberValue) value_,
                getParentForChildren(),
                isClean());
        value_ = null;
      }
      valueCase_ = 1;
      onChanged();
      return numberValueBuilder_;
    }

    /**
     * <pre>
     * Represents a string.
     * </pre>
     *
     * <code>string string_value = 2;</code>
     * @return Whether the stringValue field is set.
     */
    @Override
    public boolean hasStringValue() {
      return valueCase_ == 2;
    }
    /**
     * <pre>
     * Represents a string.
     * </pre>
     *
     * <code>string string_value = 2;</code>
     * @return The stringValue.
     */
    @Override
    public java.lang.String getStringValue() {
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
     * Represents a string.
     * </pre>
     *
     * <code>string string_value = 2;</code>
     * @return The bytes for stringValue.
     */
    @Override
    public com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString
        getStringValueBytes() {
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
     * Represents a string.
     * </pre>
     *
     * <code>string string_value = 2;</code>
     * @param value The stringValue to set.
     * @return This builder for chaining.
     */
    public Builder setStringValue(
        java.lang.String value) {
      // A null string is rejected. A member is cleared with clearStringValue or clearValue
      // instead.
      if (value == null) { throw new NullPointerException(); }
      valueCase_ = 2;
      value_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Represents a string.
     * </pre>
     *
     * <code>string string_value = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearStringValue() {
      if (valueCase_ == 2) {
        valueCase_ = 0;
        value_ = null;
        onChanged();
      }
      return this;
    }
    /**
     * <pre>
     * Represents a string.
     * </pre>
     *
     * <code>string string_value = 2;</code>
     * @param value The bytes for stringValue to set.
     * @return This builder for chaining.
     */
    public Builder setStringValueBytes(
        com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Rejects bytes that are not valid UTF-8, so a later getStringValue decodes without loss.
      checkByteStringIsUtf8(value);
      valueCase_ = 2;
      value_ = value;
      onChanged();
      return this;
    }

    /**
     * <pre>
     * Represents a boolean value.
     * </pre>
     *
     * <code>bool bool_value = 3;</code>
     * @return Whether the boolValue field is set.
     */
    public boolean hasBoolValue() {
      return valueCase_ == 3;
    }
    /**
     * <pre>
     * Represents a boolean value.
     * </pre>
     *
     * <code>bool bool_value = 3;</code>
     * @return The boolValue.
     */
    public boolean getBoolValue() {
      if (valueCase_ == 3) {
        return (java.lang.Boolean) value_;
      }
      return false;
    }
    /**
     * <pre>
     * Represents a boolean value.
     * </pre>
     *
     * <code>bool bool_value = 3;</code>
     * @param value The boolValue to set.
     * @return This builder for chaining.
     */
    public Builder setBoolValue(boolean value) {

      // The value is autoboxed to Boolean, which getBoolValue casts back.
      valueCase_ = 3;
      value_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Represents a boolean value.
     * </pre>
     *
     * <code>bool bool_value = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearBoolValue() {
      if (valueCase_ == 3) {
        valueCase_ = 0;
        value_ = null;
        onChanged();
      }
      return this;
    }

    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        NodeInfo, NodeInfo.Builder, NodeInfoOrBuilder> nodeInfoBuilder_;
    /**
     * <pre>
     * Represents a DOM node.
     * </pre>
     *
     * <code>.rpc.NodeInfo node_info = 4;</code>
     * @return Whether the nodeInfo field is set.
     */
    @Override
    public boolean hasNodeInfo() {
      return valueCase_ == 4;
    }
    /**
     * <pre>
     * Represents a DOM node.
     * </pre>
     *
     * <code>.rpc.NodeInfo node_info = 4;</code>
     * @return The nodeInfo.
     */
    @Override
    public NodeInfo getNodeInfo() {
      if (nodeInfoBuilder_ == null) {
        if (valueCase_ == 4) {
          return (NodeInfo) value_;
        }
        return NodeInfo.getDefaultInstance();
      } else {
        if (valueCase_ == 4) {
          return nodeInfoBuilder_.getMessage();
        }
        return NodeInfo.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Represents a DOM node.
     * </pre>
     *
     * <code>.rpc.NodeInfo node_info = 4;</code>
     */
    public Builder setNodeInfo(NodeInfo value) {
      // Null is rejected on this path. Setting any member replaces whatever member was active
      // before.
      if (nodeInfoBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        value_ = value;
        onChanged();
      } else {
        nodeInfoBuilder_.setMessage(value);
      }
      valueCase_ = 4;
      return this;
    }
    /**
     * <pre>
     * Represents a DOM node.
     * </pre>
     *
     * <code>.rpc.NodeInfo node_info = 4;</code>
     */
    public Builder setNodeInfo(
        NodeInfo.Builder builderForValue) {
      if (nodeInfoBuilder_ == null) {
        value_ = builderForValue.build();
        onChanged();
      } else {
        nodeInfoBuilder_.setMessage(builderForValue.build());
      }
      valueCase_ = 4;
      return this;
    }
    /**
     * <pre>
     * Represents a DOM node.
     * </pre>
     *
     * <code>.rpc.NodeInfo node_info = 4;</code>
     */
    public Builder mergeNodeInfo(NodeInfo value) {
      // Merges into node_info only while it is the active, non-default member; otherwise it
      // replaces whatever member is set.
      if (nodeInfoBuilder_ == null) {
        if (valueCase_ == 4 &&
            value_ != NodeInfo.getDefaultInstance()) {
          value_ = NodeInfo.newBuilder((NodeInfo) value_)
              .mergeFrom(value).buildPartial();
        } else {
          value_ = value;
        }
        onChanged();
      } else {
        if (valueCase_ == 4) {
          nodeInfoBuilder_.mergeFrom(value);
        } else {
          nodeInfoBuilder_.setMessage(value);
        }
      }
      valueCase_ = 4;
      return this;
    }
    /**
     * <pre>
     * Represents a DOM node.
     * </pre>
     *
     * <code>.rpc.NodeInfo node_info = 4;</code>
     */
    public Builder clearNodeInfo() {
      if (nodeInfoBuilder_ == null) {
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
        nodeInfoBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * Represents a DOM node.
     * </pre>
     *
     * <code>.rpc.NodeInfo node_info = 4;</code>
     */
    public NodeInfo.Builder getNodeInfoBuilder() {
      return getNodeInfoFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Represents a DOM node.
     * </pre>
     *
     * <code>.rpc.NodeInfo node_info = 4;</code>
     */
    @Override
    public NodeInfoOrBuilder getNodeInfoOrBuilder() {
      if ((valueCase_ == 4) && (nodeInfoBuilder_ != null)) {
        return nodeInfoBuilder_.getMessageOrBuilder();
      } else {
        if (valueCase_ == 4) {
          return (NodeInfo) value_;
        }
        return NodeInfo.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Represents a DOM node.
     * </pre>
     *
     * <code>.rpc.NodeInfo node_info = 4;</code>
     */
    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        NodeInfo, NodeInfo.Builder, NodeInfoOrBuilder>
        getNodeInfoFieldBuilder() {
      // Same hand-over as the number member: the node_info payload moves into a nested builder,
      // any other member is dropped, and the case becomes 4.
      if (nodeInfoBuilder_ == null) {
        if (!(valueCase_ == 4)) {
          value_ = NodeInfo.getDefaultInstance();
        }
        nodeInfoBuilder_ = new com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
            NodeInfo, NodeInfo.Builder, NodeInfoOrBuilder>(
                (NodeInfo) value_,
                getParentForChildren(),
                isClean());
        value_ = null;
      }
      valueCase_ = 4;
      onChanged();
      return nodeInfoBuilder_;
    }

    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        JsObjectId, JsObjectId.Builder, JsObjectIdOrBuilder> objectIdBuilder_;
    /**
     * <pre>
     * Represents an arbitrary JavaScript object.
     * </pre>
     *
     * <code>.rpc.JsObjectId object_id = 5;</code>
     * @return Whether the objectId field is set.
     */
    @Override
    public boolean hasObjectId() {
      return valueCase_ == 5;
    }
    /**
     * <pre>
     * Represents an arbitrary JavaScript object.
     * </pre>
     *
     * <code>.rpc.JsObjectId object_id = 5;</code>
     * @return The objectId.
     */
    @Override
    public JsObjectId getObjectId() {
      if (objectIdBuilder_ == null) {
        if (valueCase_ == 5) {
          return (JsObjectId) value_;
        }
        return JsObjectId.getDefaultInstance();
      } else {
        if (valueCase_ == 5) {
          return objectIdBuilder_.getMessage();
        }
        return JsObjectId.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Represents an arbitrary JavaScript object.
     * </pre>
     *
     * <code>.rpc.JsObjectId object_id = 5;</code>
     */
    public Builder setObjectId(JsObjectId value) {
      if (objectIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        value_ = value;
        onChanged();
      } else {
        objectIdBuilder_.setMessage(value);
      }
      valueCase_ = 5;
      return this;
    }
    /**
     * <pre>
     * Represents an arbitrary JavaScript object.
     * </pre>
     *
     * <code>.rpc.JsObjectId object_id = 5;</code>
     */
    public Builder setObjectId(
        JsObjectId.Builder builderForValue) {
      if (objectIdBuilder_ == null) {
        value_ = builderForValue.build();
        onChanged();
      } else {
        objectIdBuilder_.setMessage(builderForValue.build());
      }
      valueCase_ = 5;
      return this;
    }
    /**
     * <pre>
     * Represents an arbitrary JavaScript object.
     * </pre>
     *
     * <code>.rpc.JsObjectId object_id = 5;</code>
     */
    public Builder mergeObjectId(JsObjectId value) {
      // Same merge rule for object_id. A function_id or promise_id already set is replaced, not
      // merged, even though the payload type is the same.
      if (objectIdBuilder_ == null) {
        if (valueCase_ == 5 &&
            value_ != JsObjectId.getDefaultInstance()) {
          value_ = JsObjectId.newBuilder((JsObjectId) value_)
              .mergeFrom(value).buildPartial();
        } else {
          value_ = value;
        }
        onChanged();
      } else {
        if (valueCase_ == 5) {
          objectIdBuilder_.mergeFrom(value);
        } else {
          objectIdBuilder_.setMessage(value);
        }
      }
      valueCase_ = 5;
      return this;
    }
    /**
     * <pre>
     * Represents an arbitrary JavaScript object.
     * </pre>
     *
     * <code>.rpc.JsObjectId object_id = 5;</code>
     */
    public Builder clearObjectId() {
      if (objectIdBuilder_ == null) {
        if (valueCase_ == 5) {
          valueCase_ = 0;
          value_ = null;
          onChanged();
        }
      } else {
        if (valueCase_ == 5) {
          valueCase_ = 0;
          value_ = null;
        }
        objectIdBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * Represents an arbitrary JavaScript object.
     * </pre>
     *
     * <code>.rpc.JsObjectId object_id = 5;</code>
     */
    public JsObjectId.Builder getObjectIdBuilder() {
      return getObjectIdFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Represents an arbitrary JavaScript object.
     * </pre>
     *
     * <code>.rpc.JsObjectId object_id = 5;</code>
     */
    @Override
    public JsObjectIdOrBuilder getObjectIdOrBuilder() {
      if ((valueCase_ == 5) && (objectIdBuilder_ != null)) {
        return objectIdBuilder_.getMessageOrBuilder();
      } else {
        if (valueCase_ == 5) {
          return (JsObjectId) value_;
        }
        return JsObjectId.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Represents an arbitrary JavaScript object.
     * </pre>
     *
     * <code>.rpc.JsObjectId object_id = 5;</code>
     */
    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        JsObjectId, JsObjectId.Builder, JsObjectIdOrBuilder>
        getObjectIdFieldBuilder() {
      // Same hand-over for object_id, case 5. After this, value_ stays null until buildPartial
      // copies the built message out.
      if (objectIdBuilder_ == null) {
        if (!(valueCase_ == 5)) {
          value_ = JsObjectId.getDefaultInstance();
        }
        objectIdBuilder_ = new com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
            JsObjectId, JsObjectId.Builder, JsObjectIdOrBuilder>(
                (JsObjectId) value_,
                getParentForChildren(),
                isClean());
        value_ = null;
      }
      valueCase_ = 5;
      onChanged();
      return objectIdBuilder_;
    }

    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        JsObjectProxyId, JsObjectProxyId.Builder, JsObjectProxyIdOrBuilder> objectProxyIdBuilder_;
    /**
     * <pre>
     * Id of a JavaScript object provider.
     * </pre>
     *
     * <code>.rpc.JsObjectProxyId object_proxy_id = 6;</code>
     * @return Whether the objectProxyId field is set.
     */
    @Override
    public boolean hasObjectProxyId() {
      return valueCase_ == 6;
    }
    /**
     * <pre>
     * Id of a JavaScript object provider.
     * </pre>
     *
     * <code>.rpc.JsObjectProxyId object_proxy_id = 6;</code>
     * @return The objectProxyId.
     */
    @Override
    public JsObjectProxyId getObjectProxyId() {
      if (objectProxyIdBuilder_ == null) {
        if (valueCase_ == 6) {
          return (JsObjectProxyId) value_;
        }
        return JsObjectProxyId.getDefaultInstance();
      } else {
        if (valueCase_ == 6) {
          return objectProxyIdBuilder_.getMessage();
        }
        return JsObjectProxyId.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Id of a JavaScript object provider.
     * </pre>
     *
     * <code>.rpc.JsObjectProxyId object_proxy_id = 6;</code>
     */
    public Builder setObjectProxyId(JsObjectProxyId value) {
      if (objectProxyIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        value_ = value;
        onChanged();
      } else {
        objectProxyIdBuilder_.setMessage(value);
      }
      valueCase_ = 6;
      return this;
    }
    /**
     * <pre>
     * Id of a JavaScript object provider.
     * </pre>
     *
     * <code>.rpc.JsObjectProxyId object_proxy_id = 6;</code>
     */
    public Builder setObjectProxyId(
        JsObjectProxyId.Builder builderForValue) {
      if (objectProxyIdBuilder_ == null) {
        value_ = builderForValue.build();
        onChanged();
      } else {
        objectProxyIdBuilder_.setMessage(builderForValue.build());
      }
      valueCase_ = 6;
      return this;
    }
    /**
     * <pre>
     * Id of a JavaScript object provider.
     * </pre>
     *
     * <code>.rpc.JsObjectProxyId object_proxy_id = 6;</code>
     */
    public Builder mergeObjectProxyId(JsObjectProxyId value) {
      if (objectProxyIdBuilder_ == null) {
        if (valueCase_ == 6 &&
            value_ != JsObjectProxyId.getDefaultInstance()) {
          value_ = JsObjectProxyId.newBuilder((JsObjectProxyId) value_)
              .mergeFrom(value).buildPartial();
        } else {
          value_ = value;
        }
        onChanged();
      } else {
        if (valueCase_ == 6) {
          objectProxyIdBuilder_.mergeFrom(value);
        } else {
          objectProxyIdBuilder_.setMessage(value);
        }
      }
      valueCase_ = 6;
      return this;
    }
    /**
     * <pre>
     * Id of a JavaScript object provider.
     * </pre>
     *
     * <code>.rpc.JsObjectProxyId object_proxy_id = 6;</code>
     */
    public Builder clearObjectProxyId() {
      if (objectProxyIdBuilder_ == null) {
        if (valueCase_ == 6) {
          valueCase_ = 0;
          value_ = null;
          onChanged();
        }
      } else {
        if (valueCase_ == 6) {
          valueCase_ = 0;
          value_ = null;
        }
        objectProxyIdBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * Id of a JavaScript object provider.
     * </pre>
     *
     * <code>.rpc.JsObjectProxyId object_proxy_id = 6;</code>
     */
    public JsObjectProxyId.Builder getObjectProxyIdBuilder() {
      return getObjectProxyIdFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Id of a JavaScript object provider.
     * </pre>
     *
     * <code>.rpc.JsObjectProxyId object_proxy_id = 6;</code>
     */
    @Override
    public JsObjectProxyIdOrBuilder getObjectProxyIdOrBuilder() {
      if ((valueCase_ == 6) && (objectProxyIdBuilder_ != null)) {
        return objectProxyIdBuilder_.getMessageOrBuilder();
      } else {
        if (valueCase_ == 6) {
          return (JsObjectProxyId) value_;
        }
        return JsObjectProxyId.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Id of a JavaScript object provider.
     * </pre>
     *
     * <code>.rpc.JsObjectProxyId object_proxy_id = 6;</code>
     */
    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        JsObjectProxyId, JsObjectProxyId.Builder, JsObjectProxyIdOrBuilder>
        getObjectProxyIdFieldBuilder() {
      // Same hand-over for object_proxy_id, case 6.
      if (objectProxyIdBuilder_ == null) {
        if (!(valueCase_ == 6)) {
          value_ = JsObjectProxyId.getDefaultInstance();
        }
        objectProxyIdBuilder_ = new com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
            JsObjectProxyId, JsObjectProxyId.Builder, JsObjectProxyIdOrBuilder>(
                (JsObjectProxyId) value_,
                getParentForChildren(),
                isClean());
        value_ = null;
      }
      valueCase_ = 6;
      onChanged();
      return objectProxyIdBuilder_;
    }

    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        JsObjectProxyId, JsObjectProxyId.Builder, JsObjectProxyIdOrBuilder> functionCallbackIdBuilder_;
    /**
     * <pre>
     * Id of a JavaScript function provider.
     * </pre>
     *
     * <code>.rpc.JsObjectProxyId function_callback_id = 7;</code>
     * @return Whether the functionCallbackId field is set.
     */
    @Override
    public boolean hasFunctionCallbackId() {
      return valueCase_ == 7;
    }
    /**
     * <pre>
     * Id of a JavaScript function provider.
     * </pre>
     *
     * <code>.rpc.JsObjectProxyId function_callback_id = 7;</code>
     * @return The functionCallbackId.
     */
    @Override
    public JsObjectProxyId getFunctionCallbackId() {
      if (functionCallbackIdBuilder_ == null) {
        if (valueCase_ == 7) {
          return (JsObjectProxyId) value_;
        }
        return JsObjectProxyId.getDefaultInstance();
      } else {
        if (valueCase_ == 7) {
          return functionCallbackIdBuilder_.getMessage();
        }
        return JsObjectProxyId.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Id of a JavaScript function provider.
     * </pre>
     *
     * <code>.rpc.JsObjectProxyId function_callback_id = 7;</code>
     */
    public Builder setFunctionCallbackId(JsObjectProxyId value) {
      if (functionCallbackIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        value_ = value;
        onChanged();
      } else {
        functionCallbackIdBuilder_.setMessage(value);
      }
      valueCase_ = 7;
      return this;
    }
    /**
     * <pre>
     * Id of a JavaScript function provider.
     * </pre>
     *
     * <code>.rpc.JsObjectProxyId function_callback_id = 7;</code>
     */
    public Builder setFunctionCallbackId(
        JsObjectProxyId.Builder builderForValue) {
      if (functionCallbackIdBuilder_ == null) {
        value_ = builderForValue.build();
        onChanged();
      } else {
        functionCallbackIdBuilder_.setMessage(builderForValue.build());
      }
      valueCase_ = 7;
      return this;
    }
    /**
     * <pre>
     * Id of a JavaScript function provider.
     * </pre>
     *
     * <code>.rpc.JsObjectProxyId function_callback_id = 7;</code>
     */
    public Builder mergeFunctionCallbackId(JsObjectProxyId value) {
      // Same merge rule for function_callback_id. An object_proxy_id already set is replaced
      // rather than merged.
      if (functionCallbackIdBuilder_ == null) {
        if (valueCase_ == 7 &&
            value_ != JsObjectProxyId.getDefaultInstance()) {
          value_ = JsObjectProxyId.newBuilder((JsObjectProxyId) value_)
              .mergeFrom(value).buildPartial();
        } else {
          value_ = value;
        }
        onChanged();
      } else {
        if (valueCase_ == 7) {
          functionCallbackIdBuilder_.mergeFrom(value);
        } else {
          functionCallbackIdBuilder_.setMessage(value);
        }
      }
      valueCase_ = 7;
      return this;
    }
    /**
     * <pre>
     * Id of a JavaScript function provider.
     * </pre>
     *
     * <code>.rpc.JsObjectProxyId function_callback_id = 7;</code>
     */
    public Builder clearFunctionCallbackId() {
      if (functionCallbackIdBuilder_ == null) {
        if (valueCase_ == 7) {
          valueCase_ = 0;
          value_ = null;
          onChanged();
        }
      } else {
        if (valueCase_ == 7) {
          valueCase_ = 0;
          value_ = null;
        }
        functionCallbackIdBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * Id of a JavaScript function provider.
     * </pre>
     *
     * <code>.rpc.JsObjectProxyId function_callback_id = 7;</code>
     */
    public JsObjectProxyId.Builder getFunctionCallbackIdBuilder() {
      return getFunctionCallbackIdFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Id of a JavaScript function provider.
     * </pre>
     *
     * <code>.rpc.JsObjectProxyId function_callback_id = 7;</code>
     */
    @Override
    public JsObjectProxyIdOrBuilder getFunctionCallbackIdOrBuilder() {
      if ((valueCase_ == 7) && (functionCallbackIdBuilder_ != null)) {
        return functionCallbackIdBuilder_.getMessageOrBuilder();
      } else {
        if (valueCase_ == 7) {
          return (JsObjectProxyId) value_;
        }
        return JsObjectProxyId.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Id of a JavaScript function provider.
     * </pre>
     *
     * <code>.rpc.JsObjectProxyId function_callback_id = 7;</code>
     */
    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        JsObjectProxyId, JsObjectProxyId.Builder, JsObjectProxyIdOrBuilder>
        getFunctionCallbackIdFieldBuilder() {
      // Same hand-over for function_callback_id, case 7. It uses its own builder, separate from
      // object_proxy_id, even though the payload type is the same.
      if (functionCallbackIdBuilder_ == null) {
        if (!(valueCase_ == 7)) {
          value_ = JsObjectProxyId.getDefaultInstance();
        }
        functionCallbackIdBuilder_ = new com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
            JsObjectProxyId, JsObjectProxyId.Builder, JsObjectProxyIdOrBuilder>(
                (JsObjectProxyId) value_,
                getParentForChildren(),
                isClean());
        value_ = null;
      }
      valueCase_ = 7;
      onChanged();
      return functionCallbackIdBuilder_;
    }

    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        JsObjectId, JsObjectId.Builder, JsObjectIdOrBuilder> functionIdBuilder_;
    /**
     * <pre>
     * Represents a JavaScript function.
     * </pre>
     *
     * <code>.rpc.JsObjectId function_id = 8;</code>
     * @return Whether the functionId field is set.
     */
    @Override
    public boolean hasFunctionId() {
      return valueCase_ == 8;
    }
    /**
     * <pre>
     * Represents a JavaScript function.
     * </pre>
     *
     * <code>.rpc.JsObjectId function_id = 8;</code>
     * @return The functionId.
     */
    @Override
    public JsObjectId getFunctionId() {
      if (functionIdBuilder_ == null) {
        if (valueCase_ == 8) {
          return (JsObjectId) value_;
        }
        return JsObjectId.getDefaultInstance();
      } else {
        if (valueCase_ == 8) {
          return functionIdBuilder_.getMessage();
        }
        return JsObjectId.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Represents a JavaScript function.
     * </pre>
     *
     * <code>.rpc.JsObjectId function_id = 8;</code>
     */
    public Builder setFunctionId(JsObjectId value) {
      if (functionIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        value_ = value;
        onChanged();
      } else {
        functionIdBuilder_.setMessage(value);
      }
      valueCase_ = 8;
      return this;
    }
    /**
     * <pre>
     * Represents a JavaScript function.
     * </pre>
     *
     * <code>.rpc.JsObjectId function_id = 8;</code>
     */
    public Builder setFunctionId(
        JsObjectId.Builder builderForValue) {
      if (functionIdBuilder_ == null) {
        value_ = builderForValue.build();
        onChanged();
      } else {
        functionIdBuilder_.setMessage(builderForValue.build());
      }
      valueCase_ = 8;
      return this;
    }
    /**
     * <pre>
     * Represents a JavaScript function.
     * </pre>
     *
     * <code>.rpc.JsObjectId function_id = 8;</code>
     */
    public Builder mergeFunctionId(JsObjectId value) {
      if (functionIdBuilder_ == null) {
        if (valueCase_ == 8 &&
            value_ != JsObjectId.getDefaultInstance()) {
          value_ = JsObjectId.newBuilder((JsObjectId) value_)
              .mergeFrom(value).buildPartial();
        } else {
          value_ = value;
        }
        onChanged();
      } else {
        if (valueCase_ == 8) {
          functionIdBuilder_.mergeFrom(value);
        } else {
          functionIdBuilder_.setMessage(value);
        }
      }
      valueCase_ = 8;
      return this;
    }
    /**
     * <pre>
     * Represents a JavaScript function.
     * </pre>
     *
     * <code>.rpc.JsObjectId function_id = 8;</code>
     */
    public Builder clearFunctionId() {
      if (functionIdBuilder_ == null) {
        if (valueCase_ == 8) {
          valueCase_ = 0;
          value_ = null;
          onChanged();
        }
      } else {
        if (valueCase_ == 8) {
          valueCase_ = 0;
          value_ = null;
        }
        functionIdBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * Represents a JavaScript function.
     * </pre>
     *
     * <code>.rpc.JsObjectId function_id = 8;</code>
     */
    public JsObjectId.Builder getFunctionIdBuilder() {
      return getFunctionIdFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Represents a JavaScript function.
     * </pre>
     *
     * <code>.rpc.JsObjectId function_id = 8;</code>
     */
    @Override
    public JsObjectIdOrBuilder getFunctionIdOrBuilder() {
      if ((valueCase_ == 8) && (functionIdBuilder_ != null)) {
        return functionIdBuilder_.getMessageOrBuilder();
      } else {
        if (valueCase_ == 8) {
          return (JsObjectId) value_;
        }
        return JsObjectId.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Represents a JavaScript function.
     * </pre>
     *
     * <code>.rpc.JsObjectId function_id = 8;</code>
     */
    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        JsObjectId, JsObjectId.Builder, JsObjectIdOrBuilder>
        getFunctionIdFieldBuilder() {
      // Same hand-over for function_id, case 8, with a builder separate from object_id and
      // promise_id.
      if (functionIdBuilder_ == null) {
        if (!(valueCase_ == 8)) {
          value_ = JsObjectId.getDefaultInstance();
        }
        functionIdBuilder_ = new com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
            JsObjectId, JsObjectId.Builder, JsObjectIdOrBuilder>(
                (JsObjectId) value_,
                getParentForChildren(),
                isClean());
        value_ = null;
      }
      valueCase_ = 8;
      onChanged();
      return functionIdBuilder_;
    }

    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        JsObjectId, JsObjectId.Builder, JsObjectIdOrBuilder> promiseIdBuilder_;
    /**
     * <pre>
     * Represents a JavaScript promise.
     * </pre>
     *
     * <code>.rpc.JsObjectId promise_id = 9;</code>
     * @return Whether the promiseId field is set.
     */
    @Override
    public boolean hasPromiseId() {
      return valueCase_ == 9;
    }
    /**
     * <pre>
     * Represents a JavaScript promise.
     * </pre>
     *
     * <code>.rpc.JsObjectId promise_id = 9;</code>
     * @return The promiseId.
     */
    @Override
    public JsObjectId getPromiseId() {
      if (promiseIdBuilder_ == null) {
        if (valueCase_ == 9) {
          return (JsObjectId) value_;
        }
        return JsObjectId.getDefaultInstance();
      } else {
        if (valueCase_ == 9) {
          return promiseIdBuilder_.getMessage();
        }
        return JsObjectId.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Represents a JavaScript promise.
     * </pre>
     *
     * <code>.rpc.JsObjectId promise_id = 9;</code>
     */
    public Builder setPromiseId(JsObjectId value) {
      if (promiseIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        value_ = value;
        onChanged();
      } else {
        promiseIdBuilder_.setMessage(value);
      }
      valueCase_ = 9;
      return this;
    }
    /**
     * <pre>
     * Represents a JavaScript promise.
     * </pre>
     *
     * <code>.rpc.JsObjectId promise_id = 9;</code>
     */
    public Builder setPromiseId(
        JsObjectId.Builder builderForValue) {
      if (promiseIdBuilder_ == null) {
        value_ = builderForValue.build();
        onChanged();
      } else {
        promiseIdBuilder_.setMessage(builderForValue.build());
      }
      valueCase_ = 9;
      return this;
    }
    /**
     * <pre>
     * Represents a JavaScript promise.
     * </pre>
     *
     * <code>.rpc.JsObjectId promise_id = 9;</code>
     */
    public Builder mergePromiseId(JsObjectId value) {
      if (promiseIdBuilder_ == null) {
        if (valueCase_ == 9 &&
            value_ != JsObjectId.getDefaultInstance()) {
          value_ = JsObjectId.newBuilder((JsObjectId) value_)
              .mergeFrom(value).buildPartial();
        } else {
          value_ = value;
        }
        onChanged();
      } else {
        if (valueCase_ == 9) {
          promiseIdBuilder_.mergeFrom(value);
        } else {
          promiseIdBuilder_.setMessage(value);
        }
      }
      valueCase_ = 9;
      return this;
    }
    /**
     * <pre>
     * Represents a JavaScript promise.
     * </pre>
     *
     * <code>.rpc.JsObjectId promise_id = 9;</code>
     */
    public Builder clearPromiseId() {
      if (promiseIdBuilder_ == null) {
        if (valueCase_ == 9) {
          valueCase_ = 0;
          value_ = null;
          onChanged();
        }
      } else {
        if (valueCase_ == 9) {
          valueCase_ = 0;
          value_ = null;
        }
        promiseIdBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * Represents a JavaScript promise.
     * </pre>
     *
     * <code>.rpc.JsObjectId promise_id = 9;</code>
     */
    public JsObjectId.Builder getPromiseIdBuilder() {
      return getPromiseIdFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Represents a JavaScript promise.
     * </pre>
     *
     * <code>.rpc.JsObjectId promise_id = 9;</code>
     */
    @Override
    public JsObjectIdOrBuilder getPromiseIdOrBuilder() {
      if ((valueCase_ == 9) && (promiseIdBuilder_ != null)) {
        return promiseIdBuilder_.getMessageOrBuilder();
      } else {
        if (valueCase_ == 9) {
          return (JsObjectId) value_;
        }
        return JsObjectId.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Represents a JavaScript promise.
     * </pre>
     *
     * <code>.rpc.JsObjectId promise_id = 9;</code>
     */
    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        JsObjectId, JsObjectId.Builder, JsObjectIdOrBuilder>
        getPromiseIdFieldBuilder() {
      // Same hand-over for promise_id, case 9.
      if (promiseIdBuilder_ == null) {
        if (!(valueCase_ == 9)) {
          value_ = JsObjectId.getDefaultInstance();
        }
        promiseIdBuilder_ = new com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
            JsObjectId, JsObjectId.Builder, JsObjectIdOrBuilder>(
                (JsObjectId) value_,
                getParentForChildren(),
                isClean());
        value_ = null;
      }
      valueCase_ = 9;
      onChanged();
      return promiseIdBuilder_;
    }

    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        CollectionValue, CollectionValue.Builder, CollectionValueOrBuilder> arrayBuilder_;
    /**
     * <prev>
     * Represents a JavaScript array.
     * </prev>
     *
     * <code>.rpc.CollectionValue array = 10;</code>
     * @return Whether the array field is set.
     */
    @Override
    public boolean hasArray() {
      return valueCase_ == 10;
    }
    /**
     * <prev>
     * Represents a JavaScript array.
     * </prev>
     *
     * <code>.rpc.CollectionValue array = 10;</code>
     * @return The array.
     */
    @Override
    public CollectionValue getArray() {
      if (arrayBuilder_ == null) {
        if (valueCase_ == 10) {
          return (CollectionValue) value_;
        }
        return CollectionValue.getDefaultInstance();
      } else {
        if (valueCase_ == 10) {
          return arrayBuilder_.getMessage();
        }
        return CollectionValue.getDefaultInstance();
      }
    }
    /**
     * <prev>
     * Represents a JavaScript array.
     * </prev>
     *
     * <code>.rpc.CollectionValue array = 10;</code>
     */
    public Builder setArray(CollectionValue value) {
      if (arrayBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        value_ = value;
        onChanged();
      } else {
        arrayBuilder_.setMessage(value);
      }
      valueCase_ = 10;
      return this;
    }
    /**
     * <prev>
     * Represents a JavaScript array.
     * </prev>
     *
     * <code>.rpc.CollectionValue array = 10;</code>
     */
    public Builder setArray(
        CollectionValue.Builder builderForValue) {
      if (arrayBuilder_ == null) {
        value_ = builderForValue.build();
        onChanged();
      } else {
        arrayBuilder_.setMessage(builderForValue.build());
      }
      valueCase_ = 10;
      return this;
    }
    /**
     * <prev>
     * Represents a JavaScript array.
     * </prev>
     *
     * <code>.rpc.CollectionValue array = 10;</code>
     */
    public Builder mergeArray(CollectionValue value) {
      // Same merge rule for array. A set already holding a CollectionValue is replaced, not merged
      // into.
      if (arrayBuilder_ == null) {
        if (valueCase_ == 10 &&
            value_ != CollectionValue.getDefaultInstance()) {
          value_ = CollectionValue.newBuilder((CollectionValue) value_)
              .mergeFrom(value).buildPartial();
        } else {
          value_ = value;
        }
        onChanged();
      } else {
        if (valueCase_ == 10) {
          arrayBuilder_.mergeFrom(value);
        } else {
          arrayBuilder_.setMessage(value);
        }
      }
      valueCase_ = 10;
      return this;
    }
    /**
     * <prev>
     * Represents a JavaScript array.
     * </prev>
     *
     * <code>.rpc.CollectionValue array = 10;</code>
     */
    public Builder clearArray() {
      if (arrayBuilder_ == null) {
        if (valueCase_ == 10) {
          valueCase_ = 0;
          value_ = null;
          onChanged();
        }
      } else {
        if (valueCase_ == 10) {
          valueCase_ = 0;
          value_ = null;
        }
        arrayBuilder_.clear();
      }
      return this;
    }
    /**
     * <prev>
     * Represents a JavaScript array.
     * </prev>
     *
     * <code>.rpc.CollectionValue array = 10;</code>
     */
    public CollectionValue.Builder getArrayBuilder() {
      return getArrayFieldBuilder().getBuilder();
    }
    /**
     * <prev>
     * Represents a JavaScript array.
     * </prev>
     *
     * <code>.rpc.CollectionValue array = 10;</code>
     */
    @Override
    public CollectionValueOrBuilder getArrayOrBuilder() {
      if ((valueCase_ == 10) && (arrayBuilder_ != null)) {
        return arrayBuilder_.getMessageOrBuilder();
      } else {
        if (valueCase_ == 10) {
          return (CollectionValue) value_;
        }
        return CollectionValue.getDefaultInstance();
      }
    }
    /**
     * <prev>
     * Represents a JavaScript array.
     * </prev>
     *
     * <code>.rpc.CollectionValue array = 10;</code>
     */
    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        CollectionValue, CollectionValue.Builder, CollectionValueOrBuilder>
        getArrayFieldBuilder() {
      // Same hand-over for array, case 10. Its builder is separate from set's, so editing one
      // never changes the other.
      if (arrayBuilder_ == null) {
        if (!(valueCase_ == 10)) {
          value_ = CollectionValue.getDefaultInstance();
        }
        arrayBuilder_ = new com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
            CollectionValue, CollectionValue.Builder, CollectionValueOrBuilder>(
                (CollectionValue) value_,
                getParentForChildren(),
                isClean());
        value_ = null;
      }
      valueCase_ = 10;
      onChanged();
      return arrayBuilder_;
    }

    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        CollectionValue, CollectionValue.Builder, CollectionValueOrBuilder> setBuilder_;
    /**
     * <prev>
     * Represents a JavaScript set.
     * </prev>
     *
     * <code>.rpc.CollectionValue set = 11;</code>
     * @return Whether the set field is set.
     */
    @Override
    public boolean hasSet() {
      return valueCase_ == 11;
    }
    /**
     * <prev>
     * Represents a JavaScript set.
     * </prev>
     *
     * <code>.rpc.CollectionValue set = 11;</code>
     * @return The set.
     */
    @Override
    public CollectionValue getSet() {
      if (setBuilder_ == null) {
        if (valueCase_ == 11) {
          return (CollectionValue) value_;
        }
        return CollectionValue.getDefaultInstance();
      } else {
        if (valueCase_ == 11) {
          return setBuilder_.getMessage();
        }
        return CollectionValue.getDefaultInstance();
      }
    }
    /**
     * <prev>
     * Represents a JavaScript set.
     * </prev>
     *
     * <code>.rpc.CollectionValue set = 11;</code>
     */
    public Builder setSet(CollectionValue value) {
      if (setBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        value_ = value;
        onChanged();
      } else {
        setBuilder_.setMessage(value);
      }
      valueCase_ = 11;
      return this;
    }
    /**
     * <prev>
     * Represents a JavaScript set.
     * </prev>
     *
     * <code>.rpc.CollectionValue set = 11;</code>
     */
    public Builder setSet(
        CollectionValue.Builder builderForValue) {
      if (setBuilder_ == null) {
        value_ = builderForValue.build();
        onChanged();
      } else {
        setBuilder_.setMessage(builderForValue.build());
      }
      valueCase_ = 11;
      return this;
    }
    /**
     * <prev>
     * Represents a JavaScript set.
     * </prev>
     *
     * <code>.rpc.CollectionValue set = 11;</code>
     */
    public Builder mergeSet(CollectionValue value) {
      if (setBuilder_ == null) {
        if (valueCase_ == 11 &&
            value_ != CollectionValue.getDefaultInstance()) {
          value_ = CollectionValue.newBuilder((CollectionValue) value_)
              .mergeFrom(value).buildPartial();
        } else {
          value_ = value;
        }
        onChanged();
      } else {
        if (valueCase_ == 11) {
          setBuilder_.mergeFrom(value);
        } else {
          setBuilder_.setMessage(value);
        }
      }
      valueCase_ = 11;
      return this;
    }
    /**
     * <prev>
     * Represents a JavaScript set.
     * </prev>
     *
     * <code>.rpc.CollectionValue set = 11;</code>
     */
    public Builder clearSet() {
      if (setBuilder_ == null) {
        if (valueCase_ == 11) {
          valueCase_ = 0;
          value_ = null;
          onChanged();
        }
      } else {
        if (valueCase_ == 11) {
          valueCase_ = 0;
          value_ = null;
        }
        setBuilder_.clear();
      }
      return this;
    }
    /**
     * <prev>
     * Represents a JavaScript set.
     * </prev>
     *
     * <code>.rpc.CollectionValue set = 11;</code>
     */
    public CollectionValue.Builder getSetBuilder() {
      return getSetFieldBuilder().getBuilder();
    }
    /**
     * <prev>
     * Represents a JavaScript set.
     * </prev>
     *
     * <code>.rpc.CollectionValue set = 11;</code>
     */
    @Override
    public CollectionValueOrBuilder getSetOrBuilder() {
      if ((valueCase_ == 11) && (setBuilder_ != null)) {
        return setBuilder_.getMessageOrBuilder();
      } else {
        if (valueCase_ == 11) {
          return (CollectionValue) value_;
        }
        return CollectionValue.getDefaultInstance();
      }
    }
    /**
     * <prev>
     * Represents a JavaScript set.
     * </prev>
     *
     * <code>.rpc.CollectionValue set = 11;</code>
     */
    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        CollectionValue, CollectionValue.Builder, CollectionValueOrBuilder>
        getSetFieldBuilder() {
      // Same hand-over for set, case 11.
      if (setBuilder_ == null) {
        if (!(valueCase_ == 11)) {
          value_ = CollectionValue.getDefaultInstance();
        }
        setBuilder_ = new com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
            CollectionValue, CollectionValue.Builder, CollectionValueOrBuilder>(
                (CollectionValue) value_,
                getParentForChildren(),
                isClean());
        value_ = null;
      }
      valueCase_ = 11;
      onChanged();
      return setBuilder_;
    }

    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        MapValue, MapValue.Builder, MapValueOrBuilder> mapBuilder_;
    /**
     * <prev>
     * Represents a JavaScript map.
     * </prev>
     *
     * <code>.rpc.MapValue map = 12;</code>
     * @return Whether the map field is set.
     */
    @Override
    public boolean hasMap() {
      return valueCase_ == 12;
    }
    /**
     * <prev>
     * Represents a JavaScript map.
     * </prev>
     *
     * <code>.rpc.MapValue map = 12;</code>
     * @return The map.
     */
    @Override
    public MapValue getMap() {
      if (mapBuilder_ == null) {
        if (valueCase_ == 12) {
          return (MapValue) value_;
        }
        return MapValue.getDefaultInstance();
      } else {
        if (valueCase_ == 12) {
          return mapBuilder_.getMessage();
        }
        return MapValue.getDefaultInstance();
      }
    }
    /**
     * <prev>
     * Represents a JavaScript map.
     * </prev>
     *
     * <code>.rpc.MapValue map = 12;</code>
     */
    public Builder setMap(MapValue value) {
      if (mapBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        value_ = value;
        onChanged();
      } else {
        mapBuilder_.setMessage(value);
      }
      valueCase_ = 12;
      return this;
    }
    /**
     * <prev>
     * Represents a JavaScript map.
     * </prev>
     *
     * <code>.rpc.MapValue map = 12;</code>
     */
    public Builder setMap(
        MapValue.Builder builderForValue) {
      if (mapBuilder_ == null) {
        value_ = builderForValue.build();
        onChanged();
      } else {
        mapBuilder_.setMessage(builderForValue.build());
      }
      valueCase_ = 12;
      return this;
    }
    /**
     * <prev>
     * Represents a JavaScript map.
     * </prev>
     *
     * <code>.rpc.MapValue map = 12;</code>
     */
    public Builder mergeMap(MapValue value) {
      if (mapBuilder_ == null) {
        if (valueCase_ == 12 &&
            value_ != MapValue.getDefaultInstance()) {
          value_ = MapValue.newBuilder((MapValue) value_)
              .mergeFrom(value).buildPartial();
        } else {
          value_ = value;
        }
        onChanged();
      } else {
        if (valueCase_ == 12) {
          mapBuilder_.mergeFrom(value);
        } else {
          mapBuilder_.setMessage(value);
        }
      }
      valueCase_ = 12;
      return this;
    }
    /**
     * <prev>
     * Represents a JavaScript map.
     * </prev>
     *
     * <code>.rpc.MapValue map = 12;</code>
     */
    public Builder clearMap() {
      if (mapBuilder_ == null) {
        if (valueCase_ == 12) {
          valueCase_ = 0;
          value_ = null;
          onChanged();
        }
      } else {
        if (valueCase_ == 12) {
          valueCase_ = 0;
          value_ = null;
        }
        mapBuilder_.clear();
      }
      return this;
    }
    /**
     * <prev>
     * Represents a JavaScript map.
     * </prev>
     *
     * <code>.rpc.MapValue map = 12;</code>
     */
    public MapValue.Builder getMapBuilder() {
      return getMapFieldBuilder().getBuilder();
    }
    /**
     * <prev>
     * Represents a JavaScript map.
     * </prev>
     *
     * <code>.rpc.MapValue map = 12;</code>
     */
    @Override
    public MapValueOrBuilder getMapOrBuilder() {
      if ((valueCase_ == 12) && (mapBuilder_ != null)) {
        return mapBuilder_.getMessageOrBuilder();
      } else {
        if (valueCase_ == 12) {
          return (MapValue) value_;
        }
        return MapValue.getDefaultInstance();
      }
    }
    /**
     * <prev>
     * Represents a JavaScript map.
     * </prev>
     *
     * <code>.rpc.MapValue map = 12;</code>
     */
    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        MapValue, MapValue.Builder, MapValueOrBuilder>
        getMapFieldBuilder() {
      // Same hand-over for map, case 12.
      if (mapBuilder_ == null) {
        if (!(valueCase_ == 12)) {
          value_ = MapValue.getDefaultInstance();
        }
        mapBuilder_ = new com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
            MapValue, MapValue.Builder, MapValueOrBuilder>(
                (MapValue) value_,
                getParentForChildren(),
                isClean());
        value_ = null;
      }
      valueCase_ = 12;
      onChanged();
      return mapBuilder_;
    }

    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        ArrayBufferValue, ArrayBufferValue.Builder, ArrayBufferValueOrBuilder> arrayBufferBuilder_;
    /**
     * <prev>
     * Represents a JavaScript array buffer.
     * </prev>
     *
     * <code>.rpc.ArrayBufferValue array_buffer = 13;</code>
     * @return Whether the arrayBuffer field is set.
     */
    @Override
    public boolean hasArrayBuffer() {
      return valueCase_ == 13;
    }
    /**
     * <prev>
     * Represents a JavaScript array buffer.
     * </prev>
     *
     * <code>.rpc.ArrayBufferValue array_buffer = 13;</code>
     * @return The arrayBuffer.
     */
    @Override
    public ArrayBufferValue getArrayBuffer() {
      if (arrayBufferBuilder_ == null) {
        if (valueCase_ == 13) {
          return (ArrayBufferValue) value_;
        }
        return ArrayBufferValue.getDefaultInstance();
      } else {
        if (valueCase_ == 13) {
          return arrayBufferBuilder_.getMessage();
        }
        return ArrayBufferValue.getDefaultInstance();
      }
    }
    /**
     * <prev>
     * Represents a JavaScript array buffer.
     * </prev>
     *
     * <code>.rpc.ArrayBufferValue array_buffer = 13;</code>
     */
    public Builder setArrayBuffer(ArrayBufferValue value) {
      if (arrayBufferBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        value_ = value;
        onChanged();
      } else {
        arrayBufferBuilder_.setMessage(value);
      }
      valueCase_ = 13;
      return this;
    }
    /**
     * <prev>
     * Represents a JavaScript array buffer.
     * </prev>
     *
     * <code>.rpc.ArrayBufferValue array_buffer = 13;</code>
     */
    public Builder setArrayBuffer(
        ArrayBufferValue.Builder builderForValue) {
      if (arrayBufferBuilder_ == null) {
        value_ = builderForValue.build();
        onChanged();
      } else {
        arrayBufferBuilder_.setMessage(builderForValue.build());
      }
      valueCase_ = 13;
      return this;
    }
    /**
     * <prev>
     * Represents a JavaScript array buffer.
     * </prev>
     *
     * <code>.rpc.ArrayBufferValue array_buffer = 13;</code>
     */
    public Builder mergeArrayBuffer(ArrayBufferValue value) {
      if (arrayBufferBuilder_ == null) {
        if (valueCase_ == 13 &&
            value_ != ArrayBufferValue.getDefaultInstance()) {
          value_ = ArrayBufferValue.newBuilder((ArrayBufferValue) value_)
              .mergeFrom(value).buildPartial();
        } else {
          value_ = value;
        }
        onChanged();
      } else {
        if (valueCase_ == 13) {
          arrayBufferBuilder_.mergeFrom(value);
        } else {
          arrayBufferBuilder_.setMessage(value);
        }
      }
      valueCase_ = 13;
      return this;
    }
    /**
     * <prev>
     * Represents a JavaScript array buffer.
     * </prev>
     *
     * <code>.rpc.ArrayBufferValue array_buffer = 13;</code>
     */
    public Builder clearArrayBuffer() {
      if (arrayBufferBuilder_ == null) {
        if (valueCase_ == 13) {
          valueCase_ = 0;
          value_ = null;
          onChanged();
        }
      } else {
        if (valueCase_ == 13) {
          valueCase_ = 0;
          value_ = null;
        }
        arrayBufferBuilder_.clear();
      }
      return this;
    }
    /**
     * <prev>
     * Represents a JavaScript array buffer.
     * </prev>
     *
     * <code>.rpc.ArrayBufferValue array_buffer = 13;</code>
     */
    public ArrayBufferValue.Builder getArrayBufferBuilder() {
      return getArrayBufferFieldBuilder().getBuilder();
    }
    /**
     * <prev>
     * Represents a JavaScript array buffer.
     * </prev>
     *
     * <code>.rpc.ArrayBufferValue array_buffer = 13;</code>
     */
    @Override
    public ArrayBufferValueOrBuilder getArrayBufferOrBuilder() {
      if ((valueCase_ == 13) && (arrayBufferBuilder_ != null)) {
        return arrayBufferBuilder_.getMessageOrBuilder();
      } else {
        if (valueCase_ == 13) {
          return (ArrayBufferValue) value_;
        }
        return ArrayBufferValue.getDefaultInstance();
      }
    }
    /**
     * <prev>
     * Represents a JavaScript array buffer.
     * </prev>
     *
     * <code>.rpc.ArrayBufferValue array_buffer = 13;</code>
     */
    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        ArrayBufferValue, ArrayBufferValue.Builder, ArrayBufferValueOrBuilder>
        getArrayBufferFieldBuilder() {
      // Same hand-over for array_buffer, case 13.
      if (arrayBufferBuilder_ == null) {
        if (!(valueCase_ == 13)) {
          value_ = ArrayBufferValue.getDefaultInstance();
        }
        arrayBufferBuilder_ = new com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
            ArrayBufferValue, ArrayBufferValue.Builder, ArrayBufferValueOrBuilder>(
                (ArrayBufferValue) value_,
                getParentForChildren(),
                isClean());
        value_ = null;
      }
      valueCase_ = 13;
      onChanged();
      return arrayBufferBuilder_;
    }

    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        JsSymbol, JsSymbol.Builder, JsSymbolOrBuilder> symbolBuilder_;
    /**
     * <pre>
     * Represents a JavaScript symbol.
     * </pre>
     *
     * <code>.rpc.JsSymbol symbol = 14;</code>
     * @return Whether the symbol field is set.
     */
    @Override
    public boolean hasSymbol() {
      return valueCase_ == 14;
    }
    /**
     * <pre>
     * Represents a JavaScript symbol.
     * </pre>
     *
     * <code>.rpc.JsSymbol symbol = 14;</code>
     * @return The symbol.
     */
    @Override
    public JsSymbol getSymbol() {
      if (symbolBuilder_ == null) {
        if (valueCase_ == 14) {
          return (JsSymbol) value_;
        }
        return JsSymbol.getDefaultInstance();
      } else {
        if (valueCase_ == 14) {
          return symbolBuilder_.getMessage();
        }
        return JsSymbol.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Represents a JavaScript symbol.
     * </pre>
     *
     * <code>.rpc.JsSymbol symbol = 14;</code>
     */
    public Builder setSymbol(JsSymbol value) {
      if (symbolBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        value_ = value;
        onChanged();
      } else {
        symbolBuilder_.setMessage(value);
      }
      valueCase_ = 14;
      return this;
    }
    /**
     * <pre>
     * Represents a JavaScript symbol.
     * </pre>
     *
     * <code>.rpc.JsSymbol symbol = 14;</code>
     */
    public Builder setSymbol(
        JsSymbol.Builder builderForValue) {
      if (symbolBuilder_ == null) {
        value_ = builderForValue.build();
        onChanged();
      } else {
        symbolBuilder_.setMessage(builderForValue.build());
      }
      valueCase_ = 14;
      return this;
    }
    /**
     * <pre>
     * Represents a JavaScript symbol.
     * </pre>
     *
     * <code>.rpc.JsSymbol symbol = 14;</code>
     */
    public Builder mergeSymbol(JsSymbol value) {
      if (symbolBuilder_ == null) {
        if (valueCase_ == 14 &&
            value_ != JsSymbol.getDefaultInstance()) {
          value_ = JsSymbol.newBuilder((JsSymbol) value_)
              .mergeFrom(value).buildPartial();
        } else {
          value_ = value;
        }
        onChanged();
      } else {
        if (valueCase_ == 14) {
          symbolBuilder_.mergeFrom(value);
        } else {
          symbolBuilder_.setMessage(value);
        }
      }
      valueCase_ = 14;
      return this;
    }
    /**
     * <pre>
     * Represents a JavaScript symbol.
     * </pre>
     *
     * <code>.rpc.JsSymbol symbol = 14;</code>
     */
    public Builder clearSymbol() {
      if (symbolBuilder_ == null) {
        if (valueCase_ == 14) {
          valueCase_ = 0;
          value_ = null;
          onChanged();
        }
      } else {
        if (valueCase_ == 14) {
          valueCase_ = 0;
          value_ = null;
        }
        symbolBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * Represents a JavaScript symbol.
     * </pre>
     *
     * <code>.rpc.JsSymbol symbol = 14;</code>
     */
    public JsSymbol.Builder getSymbolBuilder() {
      return getSymbolFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Represents a JavaScript symbol.
     * </pre>
     *
     * <code>.rpc.JsSymbol symbol = 14;</code>
     */
    @Override
    public JsSymbolOrBuilder getSymbolOrBuilder() {
      if ((valueCase_ == 14) && (symbolBuilder_ != null)) {
        return symbolBuilder_.getMessageOrBuilder();
      } else {
        if (valueCase_ == 14) {
          return (JsSymbol) value_;
        }
        return JsSymbol.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Represents a JavaScript symbol.
     * </pre>
     *
     * <code>.rpc.JsSymbol symbol = 14;</code>
     */
    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        JsSymbol, JsSymbol.Builder, JsSymbolOrBuilder>
        getSymbolFieldBuilder() {
      // Same hand-over for symbol, case 14.
      if (symbolBuilder_ == null) {
        if (!(valueCase_ == 14)) {
          value_ = JsSymbol.getDefaultInstance();
        }
        symbolBuilder_ = new com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
            JsSymbol, JsSymbol.Builder, JsSymbolOrBuilder>(
                (JsSymbol) value_,
                getParentForChildren(),
                isClean());
        value_ = null;
      }
      valueCase_ = 14;
      onChanged();
      return symbolBuilder_;
    }

    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        Empty, Empty.Builder, EmptyOrBuilder> nullOrUndefinedBuilder_;
    /**
     * <pre>
     * Represents a `null` or `undefined` JavaScript value.
     * </pre>
     *
     * <code>.google.protobuf.Empty null_or_undefined = 15;</code>
     * @return Whether the nullOrUndefined field is set.
     */
    @Override
    public boolean hasNullOrUndefined() {
      return valueCase_ == 15;
    }
    /**
     * <pre>
     * Represents a `null` or `undefined` JavaScript value.
     * </pre>
     *
     * <code>.google.protobuf.Empty null_or_undefined = 15;</code>
     * @return The nullOrUndefined.
     */
    @Override
    public Empty getNullOrUndefined() {
      if (nullOrUndefinedBuilder_ == null) {
        if (valueCase_ == 15) {
          return (Empty) value_;
        }
        return Empty.getDefaultInstance();
      } else {
        if (valueCase_ == 15) {
          return nullOrUndefinedBuilder_.getMessage();
        }
        return Empty.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Represents a `null` or `undefined` JavaScript value.
     * </pre>
     *
     * <code>.google.protobuf.Empty null_or_undefined = 15;</code>
     */
    public Builder setNullOrUndefined(Empty value) {
      // Setting null_or_undefined replaces any member set before, including a string or boolean.
      if (nullOrUndefinedBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        value_ = value;
        onChanged();
      } else {
        nullOrUndefinedBuilder_.setMessage(value);
      }
      valueCase_ = 15;
      return this;
    }
    /**
     * <pre>
     * Represents a `null` or `undefined` JavaScript value.
     * </pre>
     *
     * <code>.google.protobuf.Empty null_or_undefined = 15;</code>
     */
    public Builder setNullOrUndefined(
        Empty.Builder builderForValue) {
      if (nullOrUndefinedBuilder_ == null) {
        value_ = builderForValue.build();
        onChanged();
      } else {
        nullOrUndefinedBuilder_.setMessage(builderForValue.build());
      }
      valueCase_ = 15;
      return this;
    }
    /**
     * <pre>
     * Represents a `null` or `undefined` JavaScript value.
     * </pre>
     *
     * <code>.google.protobuf.Empty null_or_undefined = 15;</code>
     */
    public Builder mergeNullOrUndefined(Empty value) {
      // Merging two Empty values changes nothing except making this the active case.
      if (nullOrUndefinedBuilder_ == null) {
        if (valueCase_ == 15 &&
            value_ != Empty.getDefaultInstance()) {
          value_ = Empty.newBuilder((Empty) value_)
              .mergeFrom(value).buildPartial();
        } else {
          value_ = value;
        }
        onChanged();
      } else {
        if (valueCase_ == 15) {
          nullOrUndefinedBuilder_.mergeFrom(value);
        } else {
          nullOrUndefinedBuilder_.setMessage(value);
        }
      }
      valueCase_ = 15;
      return this;
    }
    /**
     * <pre>
     * Represents a `null` or `undefined` JavaScript value.
     * </pre>
     *
     * <code>.google.protobuf.Empty null_or_undefined = 15;</code>
     */
    public Builder clearNullOrUndefined() {
      if (nullOrUndefinedBuilder_ == null) {
        if (valueCase_ == 15) {
          valueCase_ = 0;
          value_ = null;
          onChanged();
        }
      } else {
        if (valueCase_ == 15) {
          valueCase_ = 0;
          value_ = null;
        }
        nullOrUndefinedBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * Represents a `null` or `undefined` JavaScript value.
     * </pre>
     *
     * <code>.google.protobuf.Empty null_or_undefined = 15;</code>
     */
    public Empty.Builder getNullOrUndefinedBuilder() {
      return getNullOrUndefinedFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Represents a `null` or `undefined` JavaScript value.
     * </pre>
     *
     * <code>.google.protobuf.Empty null_or_undefined = 15;</code>
     */
    @Override
    public EmptyOrBuilder getNullOrUndefinedOrBuilder() {
      if ((valueCase_ == 15) && (nullOrUndefinedBuilder_ != null)) {
        return nullOrUndefinedBuilder_.getMessageOrBuilder();
      } else {
        if (valueCase_ == 15) {
          return (Empty) value_;
        }
        return Empty.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Represents a `null` or `undefined` JavaScript value.
     * </pre>
     *
     * <code>.google.protobuf.Empty null_or_undefined = 15;</code>
     */
    private com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
        Empty, Empty.Builder, EmptyOrBuilder>
        getNullOrUndefinedFieldBuilder() {
      // Same hand-over for null_or_undefined, case 15. Since Empty has no fields, obtaining this
      // builder only marks the value as null or undefined.
      if (nullOrUndefinedBuilder_ == null) {
        if (!(valueCase_ == 15)) {
          value_ = Empty.getDefaultInstance();
        }
        nullOrUndefinedBuilder_ = new com.teamdev.jxbrowser.deps.com.google.protobuf.SingleFieldBuilder<
            Empty, Empty.Builder, EmptyOrBuilder>(
                (Empty) value_,
                getParentForChildren(),
                isClean());
        value_ = null;
      }
      valueCase_ = 15;
      onChanged();
      return nullOrUndefinedBuilder_;
    }

    // @@protoc_insertion_point(builder_scope:rpc.JsValue)
  }

  // @@protoc_insertion_point(class_scope:rpc.JsValue)
  private static final JsValue DEFAULT_INSTANCE;
  static {
    // Class initialisation fails here if the bundled protobuf runtime rejects this class. The
    // check runs before DEFAULT_INSTANCE is created.
    RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 3, "",
        JsValue.class.getName());
    // Created after the version check, so no instance exists if the runtime is rejected.
    DEFAULT_INSTANCE = new JsValue();
  }

  /**
   * Accepts only instances of this class behind the public interface. null throws
   * NullPointerException, and any other implementation throws IllegalArgumentException.
   */
  public static JsValue cast(com.teamdev.jxbrowser.js.internal.JsValue publicType) {
    Preconditions.checkNotNull(publicType);
    Preconditions.checkArgument(publicType instanceof JsValue);
    return (JsValue) publicType;
  }

  /**
   * One shared instance with no member set. Builders and getters compare against it by identity.
   */
  public static JsValue getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * All parse methods go through this parser. On any failure the exception carries whatever was
   * read so far as an unfinished message.
   */
  private static final com.teamdev.jxbrowser.deps.com.google.protobuf.Parser<JsValue>
      PARSER = new com.teamdev.jxbrowser.deps.com.google.protobuf.AbstractParser<JsValue>() {
    @Override
    public JsValue parsePartialFrom(
        com.teamdev.jxbrowser.deps.com.google.protobuf.CodedInputStream input,
        com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException e) {
        // The partial message is attached, so callers can still inspect what was read before the
        // error.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.teamdev.jxbrowser.deps.com.google.protobuf.UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Plain I/O errors are wrapped so that this method throws only
        // InvalidProtocolBufferException.
        throw new com.teamdev.jxbrowser.deps.com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial is enough because isInitialized is always true for this message.
      return builder.buildPartial();
    }
  };

  public static com.teamdev.jxbrowser.deps.com.google.protobuf.Parser<JsValue> parser() {
    return PARSER;
  }

  @Override
  public com.teamdev.jxbrowser.deps.com.google.protobuf.Parser<JsValue> getParserForType() {
    return PARSER;
  }

  @Override
  public JsValue getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
