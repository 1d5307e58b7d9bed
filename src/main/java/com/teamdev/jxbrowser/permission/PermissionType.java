/*
 * Maps browser permission kinds to fixed integer wire numbers and back, for use as a protobuf
 * enum. Each constant stores its number in value. forNumber turns a number into a constant, and
 * both the value map and the deprecated valueOf(int) go through it. Descriptor lookups tie
 * constants to the enum descriptor held by PermissionTypeProto by position, so the declaration
 * order of the constants must match the order of the descriptor's values.
 */
package com.teamdev.jxbrowser.permission;

import com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors;
import com.teamdev.jxbrowser.deps.com.google.protobuf.Internal;
import com.teamdev.jxbrowser.deps.com.google.protobuf.ProtocolMessageEnum;
import com.teamdev.jxbrowser.deps.com.google.protobuf.RuntimeVersion;

/**
 * Enum of possible permission types.
 */
public enum PermissionType
        implements ProtocolMessageEnum {
    /**
     * <code>PERMISSION_TYPE_UNSPECIFIED = 0;</code>
     */
    PERMISSION_TYPE_UNSPECIFIED(0),
    /**
     * <code>MIDI_SYSEX = 1;</code>
     */
    MIDI_SYSEX(1),
    /**
     * <code>NOTIFICATIONS = 2;</code>
     */
    NOTIFICATIONS(2),
    /**
     * <code>GEOLOCATION = 3;</code>
     */
    GEOLOCATION(3),
    /**
     * <code>PROTECTED_MEDIA_IDENTIFIER = 4;</code>
     */
    PROTECTED_MEDIA_IDENTIFIER(4),
    /**
     * <code>MIDI = 5;</code>
     */
    MIDI(5),
    /**
     * <code>DURABLE_STORAGE = 6;</code>
     */
    DURABLE_STORAGE(6),
    /**
     * <code>AUDIO_CAPTURE = 7;</code>
     */
    AUDIO_CAPTURE(7),
    /**
     * <code>VIDEO_CAPTURE = 8;</code>
     */
    VIDEO_CAPTURE(8),
    /**
     * <code>BACKGROUND_SYNC = 9;</code>
     */
    BACKGROUND_SYNC(9),
    /**
     * <code>SENSORS = 10;</code>
     */
    SENSORS(10),
    /**
     * <code>CLIPBOARD_READ_WRITE = 11;</code>
     */
    CLIPBOARD_READ_WRITE(11),
    /**
     * <code>CLIPBOARD_SANITIZED_WRITE = 12;</code>
     */
    CLIPBOARD_SANITIZED_WRITE(12),
    /**
     * <code>LOCAL_FONTS = 13;</code>
     */
    LOCAL_FONTS(13),
    /**
     * <code>WAKE_LOCK_SCREEN = 14;</code>
     */
    WAKE_LOCK_SCREEN(14),
    /**
     * <code>WAKE_LOCK_SYSTEM = 15;</code>
     */
    WAKE_LOCK_SYSTEM(15),
    /**
     * Stands for a number this enum does not know. It has no valid number or descriptor, so
     * getNumber and getValueDescriptor throw for it, and forNumber never returns it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>PERMISSION_TYPE_UNSPECIFIED = 0;</code>
     */
    public static final int PERMISSION_TYPE_UNSPECIFIED_VALUE = 0;
    /**
     * <code>MIDI_SYSEX = 1;</code>
     */
    public static final int MIDI_SYSEX_VALUE = 1;
    /**
     * <code>NOTIFICATIONS = 2;</code>
     */
    public static final int NOTIFICATIONS_VALUE = 2;
    /**
     * <code>GEOLOCATION = 3;</code>
     */
    public static final int GEOLOCATION_VALUE = 3;
    /**
     * <code>PROTECTED_MEDIA_IDENTIFIER = 4;</code>
     */
    public static final int PROTECTED_MEDIA_IDENTIFIER_VALUE = 4;
    /**
     * <code>MIDI = 5;</code>
     */
    public static final int MIDI_VALUE = 5;
    /**
     * <code>DURABLE_STORAGE = 6;</code>
     */
    public static final int DURABLE_STORAGE_VALUE = 6;
    /**
     * <code>AUDIO_CAPTURE = 7;</code>
     */
    public static final int AUDIO_CAPTURE_VALUE = 7;
    /**
     * <code>VIDEO_CAPTURE = 8;</code>
     */
    public static final int VIDEO_CAPTURE_VALUE = 8;
    /**
     * <code>BACKGROUND_SYNC = 9;</code>
     */
    public static final int BACKGROUND_SYNC_VALUE = 9;
    /**
     * <code>SENSORS = 10;</code>
     */
    public static final int SENSORS_VALUE = 10;
    /**
     * <code>CLIPBOARD_READ_WRITE = 11;</code>
     */
    public static final int CLIPBOARD_READ_WRITE_VALUE = 11;
    /**
     * <code>CLIPBOARD_SANITIZED_WRITE = 12;</code>
     */
    public static final int CLIPBOARD_SANITIZED_WRITE_VALUE = 12;
    /**
     * <code>LOCAL_FONTS = 13;</code>
     */
    public static final int LOCAL_FONTS_VALUE = 13;
    /**
     * <code>WAKE_LOCK_SCREEN = 14;</code>
     */
    public static final int WAKE_LOCK_SCREEN_VALUE = 14;
    /**
     * <code>WAKE_LOCK_SYSTEM = 15;</code>
     */
    public static final int WAKE_LOCK_SYSTEM_VALUE = 15;

    static {
        // Runs when the class is first initialized and checks that the protobuf runtime on the
        // classpath is compatible with the 4, 29, 3 level these classes expect. A failed check
        // throws, and the class cannot be used.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                4, 29, 3, "",
                PermissionType.class.getName());
    }

    /**
     * Returns the stored wire number, for example 3 for GEOLOCATION; the -1 stored in UNRECOGNIZED
     * is never handed out.
     */
    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PermissionType valueOf(int value) {
        // Gives the same result as forNumber, including null for unknown numbers.
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static PermissionType forNumber(int value) {
        // Each known number from 0 to 15 maps to one constant; any other number, such as 16 or -1,
        // yields null rather than UNRECOGNIZED, so callers must handle null.
        switch (value) {
            case 0:
                return PERMISSION_TYPE_UNSPECIFIED;
            case 1:
                return MIDI_SYSEX;
            case 2:
                return NOTIFICATIONS;
            case 3:
                return GEOLOCATION;
            case 4:
                return PROTECTED_MEDIA_IDENTIFIER;
            case 5:
                return MIDI;
            case 6:
                return DURABLE_STORAGE;
            case 7:
                return AUDIO_CAPTURE;
            case 8:
                return VIDEO_CAPTURE;
            case 9:
                return BACKGROUND_SYNC;
            case 10:
                return SENSORS;
            case 11:
                return CLIPBOARD_READ_WRITE;
            case 12:
                return CLIPBOARD_SANITIZED_WRITE;
            case 13:
                return LOCAL_FONTS;
            case 14:
                return WAKE_LOCK_SCREEN;
            case 15:
                return WAKE_LOCK_SYSTEM;
            default:
                return null;
        }
    }

    /**
     * Exposes the lookup object that protobuf uses to turn numbers read from the wire into
     * constants.
     */
    public static Internal.EnumLiteMap<PermissionType>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Delegates to forNumber, so an unknown number gives null here as well.
     */
    private static final Internal.EnumLiteMap<
            PermissionType> internalValueMap =
            new Internal.EnumLiteMap<PermissionType>() {
                @Override
                public PermissionType findValueByNumber(int number) {
                    return PermissionType.forNumber(number);
                }
            };

    /**
     * Finds the descriptor by position: MIDI has ordinal 5, and entry 5 of the descriptor's values
     * is MIDI. UNRECOGNIZED is declared last and has no entry, so it is rejected before the
     * lookup.
     */
    @Override
    public final Descriptors.EnumValueDescriptor
    getValueDescriptor() {
        if (this == UNRECOGNIZED) {
            throw new IllegalStateException(
                    "Can't get the descriptor of an unrecognized enum value.");
        }
        return getDescriptor().getValues().get(ordinal());
    }

    @Override
    public final Descriptors.EnumDescriptor
    getDescriptorForType() {
        return getDescriptor();
    }

    /**
     * Takes the first enum type of the PermissionTypeProto file descriptor; the call makes that
     * class run its static setup if it has not already.
     */
    public static final Descriptors.EnumDescriptor
    getDescriptor() {
        return PermissionTypeProto.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * A cached copy of values(), so valueOf(desc) does not clone the array on every call.
     */
    private static final PermissionType[] VALUES = values();

    /**
     * Reverses getValueDescriptor: a descriptor of this enum type with index 3 returns VALUES[3],
     * which is GEOLOCATION, while a descriptor of any other enum type is refused.
     */
    public static PermissionType valueOf(
            Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException(
                    "EnumValueDescriptor is not for this type.");
        }
        // A descriptor with index -1 has no slot in VALUES, so it maps to UNRECOGNIZED instead of
        // indexing the array.
        if (desc.getIndex() == -1) {
            return UNRECOGNIZED;
        }
        return VALUES[desc.getIndex()];
    }

    /**
     * The wire number passed to the constructor, fixed for each constant.
     */
    private final int value;

    private PermissionType(int value) {
        this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:rpc.PermissionType)
}
