package com.teamdev.jxbrowser.js.internal.rpc;

import com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors;
import com.teamdev.jxbrowser.deps.com.google.protobuf.EmptyProto;
import com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistry;
import com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite;
import com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage;
import com.teamdev.jxbrowser.deps.com.google.protobuf.RuntimeVersion;
import com.teamdev.jxbrowser.deps.com.google.protobuf.WrappersProto;
import com.teamdev.jxbrowser.internal.rpc.IdentifiersProto;
import com.teamdev.jxbrowser.internal.rpc.OptionsProto;

public final class JsObjectProto {
    static final Descriptors.Descriptor internal_static_rpc_JsProperty_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_rpc_JsProperty_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_rpc_JsPropertyKey_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_rpc_JsPropertyKey_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_rpc_PropertyName_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_rpc_PropertyName_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_rpc_PropertyNameList_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_rpc_PropertyNameList_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_rpc_ReturnValue_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_rpc_ReturnValue_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_rpc_CallMethodRequest_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_rpc_CallMethodRequest_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    private JsObjectProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 3, "", JsObjectProto.class.getName());
        String[] descriptorData = new String[]{"\n\u0016rpc/js/js_object.proto\u0012\u0003rpc\u001a\u001bgoogle/protobuf/empty.proto\u001a\u001egoogle/protobuf/wrappers.proto\u001a\u0011rpc/options.proto\u001a\u0015rpc/js/js_value.proto\u001a\u0015rpc/identifiers.proto\"<\n\u0010PropertyNameList\u0012(\n\rproperty_name\u0018\u0001 \u0003(\u000b2\u0011.rpc.PropertyName\"T\n\fPropertyName\u0012\u0015\n\u000bstring_name\u0018\u0001 \u0001(\tH\0\u0012$\n\u000bsymbol_name\u0018\u0002 \u0001(\u000b2\r.rpc.JsSymbolH\0B\u0007\n\u0005value\"{\n\rJsPropertyKey\u0012\u001e\n\tobject_id\u0018\u0001 \u0001(\u000b2\u000b.JsObjectId\u0012\u000e\n\u0004name\u0018\u0002 \u0001(\tH\0\u0012\u000f\n\u0005index\u0018\u0003 \u0001(\rH\0\u0012 \n\tsymbol_id\u0018\u0004 \u0001(\u000b2\u000b.JsSymbolIdH\0B\u0007\n\u0005value\"j\n\nJsProperty\u0012\u001e\n\tobject_id\u0018\u0001 \u0001(\u000b2\u000b.JsObjectId\u0012\u001f\n\u0003key\u0018\u0002 \u0001(\u000b2\u0012.rpc.JsPropertyKey\u0012\u001b\n\u0005value\u0018\u0003 \u0001(\u000b2\f.rpc.JsValue\"d\n\u0011CallMethodRequest\u0012\u001e\n\tobject_id\u0018\u0001 \u0001(\u000b2\u000b.JsObjectId\u0012\u0013\n\u000bmethod_name\u0018\u0002 \u0001(\t\u0012\u001a\n\u0004args\u0018\u0003 \u0003(\u000b2\f.rpc.JsValue\"Z\n\u000bReturnValue\u0012 \n\bjs_value\u0018\u0001 \u0001(\u000b2\f.rpc.JsValueH\0\u0012 \n\bjs_error\u0018\u0002 \u0001(\u000b2\f.rpc.JsErrorH\0B\u0007\n\u0005value2\u008e\u0004\n\bJsObject\u00126\n\u0010GetPropertyNames\u0012\u000b.JsObjectId\u001a\u0015.rpc.PropertyNameList\u00129\n\u0013GetOwnPropertyNames\u0012\u000b.JsObjectId\u001a\u0015.rpc.PropertyNameList\u0012;\n\u0015GetOwnPropertySymbols\u0012\u000b.JsObjectId\u001a\u0015.rpc.PropertyNameList\u0012=\n\u000bHasProperty\u0012\u0012.rpc.JsPropertyKey\u001a\u001a.google.protobuf.BoolValue\u0012/\n\u000bGetProperty\u0012\u0012.rpc.JsPropertyKey\u001a\f.rpc.JsValue\u0012@\n\u000eRemoveProperty\u0012\u0012.rpc.JsPropertyKey\u001a\u001a.google.protobuf.BoolValue\u0012:\n\u000bSetProperty\u0012\u000f.rpc.JsProperty\u001a\u001a.google.protobuf.BoolValue\u00126\n\nCallMethod\u0012\u0016.rpc.CallMethodRequest\u001a\u0010.rpc.ReturnValue\u0012,\n\u0005Close\u0012\u000b.JsObjectId\u001a\u0016.google.protobuf.EmptyBi\n%com.teamdev.jxbrowser.js.internal.rpcB\rJsObjectProtoP\u0001\u00aa\u0002\u001dDotNetBrowser.Js.Internal.Rpc\u0092\u00e4\u001a\rJsObjectProtob\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{EmptyProto.getDescriptor(), WrappersProto.getDescriptor(), OptionsProto.getDescriptor(), JsValueProto.getDescriptor(), IdentifiersProto.getDescriptor()});
        internal_static_rpc_PropertyNameList_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
        internal_static_rpc_PropertyNameList_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_rpc_PropertyNameList_descriptor, new String[]{"PropertyName"});
        internal_static_rpc_PropertyName_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(1);
        internal_static_rpc_PropertyName_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_rpc_PropertyName_descriptor, new String[]{"StringName", "SymbolName", "Value"});
        internal_static_rpc_JsPropertyKey_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(2);
        internal_static_rpc_JsPropertyKey_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_rpc_JsPropertyKey_descriptor, new String[]{"ObjectId", "Name", "Index", "SymbolId", "Value"});
        internal_static_rpc_JsProperty_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(3);
        internal_static_rpc_JsProperty_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_rpc_JsProperty_descriptor, new String[]{"ObjectId", "Key", "Value"});
        internal_static_rpc_CallMethodRequest_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(4);
        internal_static_rpc_CallMethodRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_rpc_CallMethodRequest_descriptor, new String[]{"ObjectId", "MethodName", "Args"});
        internal_static_rpc_ReturnValue_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(5);
        internal_static_rpc_ReturnValue_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_rpc_ReturnValue_descriptor, new String[]{"JsValue", "JsError", "Value"});
        descriptor.resolveAllFeaturesImmutable();
        EmptyProto.getDescriptor();
        WrappersProto.getDescriptor();
        OptionsProto.getDescriptor();
        JsValueProto.getDescriptor();
        IdentifiersProto.getDescriptor();
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(OptionsProto.csharpOuterClassname);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
    }
}
