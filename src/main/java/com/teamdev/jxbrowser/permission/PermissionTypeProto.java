/*
 * Holds the protobuf file descriptor that defines PermissionType, built once in the static
 * initializer from a serialized descriptor string and from the OptionsProto descriptor it depends
 * on. PermissionType.getDescriptor reads its first enum type from here.
 */
package com.teamdev.jxbrowser.permission;

import com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors;
import com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistry;
import com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite;
import com.teamdev.jxbrowser.deps.com.google.protobuf.RuntimeVersion;
import com.teamdev.jxbrowser.internal.rpc.OptionsProto;

public final class PermissionTypeProto {
    /**
     * Has no instances; all members are static.
     */
    private PermissionTypeProto() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Upcasts so both overloads share one body, which adds nothing to the registry.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Not final, but assigned only in the static block below, so it is set before getDescriptor
     * can be called from outside.
     */
    private static  Descriptors.FileDescriptor
            descriptor;

    static {
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                4, 29, 3, "",
                PermissionTypeProto.class.getName());
        java.lang.String[] descriptorData = {
                "\n!rpc/browser/permission_type.proto\022\003rp" +
                        "c\032\021rpc/options.proto*\342\002\n\016PermissionType\022\037" +
                        "\n\033PERMISSION_TYPE_UNSPECIFIED\020\000\022\016\n\nMIDI_S" +
                        "YSEX\020\001\022\021\n\rNOTIFICATIONS\020\002\022\017\n\013GEOLOCATION" +
                        "\020\003\022\036\n\032PROTECTED_MEDIA_IDENTIFIER\020\004\022\010\n\004MI" +
                        "DI\020\005\022\023\n\017DURABLE_STORAGE\020\006\022\021\n\rAUDIO_CAPTU" +
                        "RE\020\007\022\021\n\rVIDEO_CAPTURE\020\010\022\023\n\017BACKGROUND_SY" +
                        "NC\020\t\022\013\n\007SENSORS\020\n\022\030\n\024CLIPBOARD_READ_WRITE" +
                        "\020\013\022\035\n\031CLIPBOARD_SANITIZED_WRITE\020\014\022\017\n\013LOCA" +
                        "L_FONTS\020\r\022\024\n\020WAKE_LOCK_SCREEN\020\016\022\024\n\020WAKE_L" +
                        "OCK_SYSTEM\020\017Bu\n com.teamdev.jxbrowser.per" +
                        "missionB\023PermissionTypeProtoP\001\252\002\"DotNetB" +
                        "rowser.Browser.Internal.Rpc\222\344\032\023PermissionT" +
                        "ypeProtob\006proto3"
        };
        // Parses the serialized data into a descriptor; the dependency array supplies the
        // OptionsProto descriptor that this file refers to.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                        com.teamdev.jxbrowser.internal.rpc.OptionsProto.getDescriptor(),
                });
        // Resolves the descriptor's features now, so later readers see fixed values.
        descriptor.resolveAllFeaturesImmutable();
        // Makes OptionsProto finish its own static setup before its extension is used below.
        com.teamdev.jxbrowser.internal.rpc.OptionsProto.getDescriptor();
        // Registers the csharpOuterClassname extension and re-reads this descriptor's options with
        // it, so that option is read as a known extension field rather than an unknown one.
        ExtensionRegistry registry =
                ExtensionRegistry.newInstance();
        registry.add(com.teamdev.jxbrowser.internal.rpc.OptionsProto.csharpOuterClassname);
        Descriptors.FileDescriptor
                .internalUpdateFileDescriptor(descriptor, registry);
    }
}
