/*
 * Holds a protobuf file descriptor for 31 message types, plus a message descriptor and a
 * reflection field-accessor table for each of them. All of it is set up once, in the static
 * initializer. That block checks the protobuf runtime version and builds the file descriptor from
 * a serialized string that depends on OptionsProto. It then picks each message descriptor out by
 * its position, wraps it in an accessor table, and finally re-reads custom options against an
 * extension registry. Java class initialization runs that block before getDescriptor() or any
 * static field here can be read.
 */
package com.teamdev.jxbrowser.internal.rpc;

import com.teamdev.jxbrowser.deps.com.google.protobuf.RuntimeVersion;

public final class IdentifiersProto {
  /**
   * Private constructor so the class cannot be instantiated; every member is static and filled in
   * the static block below.
   */
  private IdentifiersProto() {}
  /**
   * The Lite-registry overload has an empty body, so this class adds no extensions of its own and
   * calling it leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * The full-registry overload forwards to the Lite one, so it is likewise a no-op for the
   * registry passed in.
   */
  public static void registerAllExtensions(
      com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistry registry) {
    // The explicit cast makes overload resolution pick the ExtensionRegistryLite version; without
    // it this call would select this same method and recurse until the stack overflows.
    registerAllExtensions(
        (com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Descriptor of the first message type, taken from index 0 of the file's message list in the
   * static block; each later descriptor field is filled the same way at the next index.
   */
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_EngineId_descriptor;
  /**
   * Reflection accessor table that pairs the EngineId descriptor with its camel-cased field name,
   * so reflective gets and sets can locate the matching accessor methods by that name.
   */
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_EngineId_fieldAccessorTable;
  /**
   * The same descriptor-and-table pair repeats for every message type, declared in the same order
   * as the index lookups in the static block, from 0 here for EngineId up to 30 for TrayId.
   */
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_BrowserId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_BrowserId_fieldAccessorTable;
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_FrameId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_FrameId_fieldAccessorTable;
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_ProfileId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ProfileId_fieldAccessorTable;
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_FrameIdList_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_FrameIdList_fieldAccessorTable;
  /**
   * JsObjectId, JsSymbolId, JsObjectProxyId, NodeId, EventId, EventListenerId and XPathResultId
   * all share a two-field shape whose accessor names are PageContextId then Value, as their tables
   * below show.
   */
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_JsObjectId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_JsObjectId_fieldAccessorTable;
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_JsSymbolId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_JsSymbolId_fieldAccessorTable;
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_JsObjectProxyId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_JsObjectProxyId_fieldAccessorTable;
  /**
   * RenderProcessId, FindRequestId, MediaDeviceId, UrlRequestId, ProcessId, DisplayId and MemoryId
   * each have a single field named Value. Types such as ConnectionId, DownloadId and TrayId
   * instead have a single field named Uuid.
   */
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_RenderProcessId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_RenderProcessId_fieldAccessorTable;
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_ConnectionId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ConnectionId_fieldAccessorTable;
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_PageContextId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_PageContextId_fieldAccessorTable;
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_NodeId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_NodeId_fieldAccessorTable;
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_EventId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_EventId_fieldAccessorTable;
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_EventListenerId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_EventListenerId_fieldAccessorTable;
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_DownloadId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_DownloadId_fieldAccessorTable;
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_FindRequestId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_FindRequestId_fieldAccessorTable;
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_MediaDeviceId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_MediaDeviceId_fieldAccessorTable;
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_MediaReceiverId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_MediaReceiverId_fieldAccessorTable;
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_CastSessionId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_CastSessionId_fieldAccessorTable;
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_UrlRequestId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_UrlRequestId_fieldAccessorTable;
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_UrlRequestJobId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_UrlRequestJobId_fieldAccessorTable;
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_ProcessId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ProcessId_fieldAccessorTable;
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_XPathResultId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_XPathResultId_fieldAccessorTable;
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_DisplayId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_DisplayId_fieldAccessorTable;
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_WebDialogId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_WebDialogId_fieldAccessorTable;
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_MemoryId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_MemoryId_fieldAccessorTable;
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_PrintJobId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_PrintJobId_fieldAccessorTable;
  /**
   * CaptureSessionId (BrowserId, SessionId), ExtensionId (ProfileId, Value) and ExtensionActionId
   * (ExtensionId, BrowserId) have field names that match other message types declared in this same
   * file.
   */
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_CaptureSessionId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_CaptureSessionId_fieldAccessorTable;
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_ExtensionId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ExtensionId_fieldAccessorTable;
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_ExtensionActionId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ExtensionActionId_fieldAccessorTable;
  static final com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.Descriptor
    internal_static_TrayId_descriptor;
  static final 
    com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_TrayId_fieldAccessorTable;

  /**
   * Returns the shared file descriptor. The first call triggers class initialization, so the value
   * is always the fully built instance, and every call returns that same object.
   */
  public static com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Written once in the static block and only read afterwards, through getDescriptor() and the
   * message-type lookups that follow its assignment.
   */
  private static  com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Checks that the bundled protobuf runtime is compatible with release 4.29.3 of the public
    // domain, which this class targets. If it is not, class initialization fails with an
    // exception, and passing the class name lets the error report where the mismatch was found.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      4,
      29,
      3,
      "",
      IdentifiersProto.class.getName());
    // Serialized descriptor of the whole file, split into concatenated literals. It is opaque data
    // parsed by the library, and it must stay consistent with the index lookups and field names
    // below, since nothing here cross-checks them.
    String[] descriptorData = {
      "\n\025rpc/identifiers.proto\032\021rpc/options.prot" +
      "o\"\030\n\010EngineId\022\014\n\004uuid\030\001 \001(\t\"\031\n\tBrowserId" +
      "\022\014\n\004uuid\030\001 \001(\t\"\027\n\007FrameId\022\014\n\004uuid\030\001 \001(\t\"" +
      "\031\n\tProfileId\022\014\n\004uuid\030\001 \001(\t\")\n\013FrameIdLis" +
      "t\022\032\n\010frame_id\030\001 \003(\0132\010.FrameId\"D\n\nJsObjec" +
      "tId\022\'\n\017page_context_id\030\001 \001(\0132\016.PageConte" +
      "xtId\022\r\n\005value\030\002 \001(\005\"D\n\nJsSymbolId\022\'\n\017pag" +
      "e_context_id\030\001 \001(\0132\016.PageContextId\022\r\n\005va" +
      "lue\030\002 \001(\005\"I\n\017JsObjectProxyId\022\'\n\017page_con" +
      "text_id\030\001 \001(\0132\016.PageContextId\022\r\n\005value\030\002" +
      " \001(\005\" \n\017RenderProcessId\022\r\n\005value\030\001 \001(\005\"\034" +
      "\n\014ConnectionId\022\014\n\004uuid\030\001 \001(\t\"\035\n\rPageCont" +
      "extId\022\014\n\004uuid\030\001 \001(\t\"@\n\006NodeId\022\'\n\017page_co" +
      "ntext_id\030\001 \001(\0132\016.PageContextId\022\r\n\005value\030" +
      "\002 \001(\005\"A\n\007EventId\022\'\n\017page_context_id\030\001 \001(" +
      "\0132\016.PageContextId\022\r\n\005value\030\002 \001(\005\"I\n\017Even" +
      "tListenerId\022\'\n\017page_context_id\030\001 \001(\0132\016.P" +
      "ageContextId\022\r\n\005value\030\002 \001(\005\"\032\n\nDownloadId" +
      "\022\014\n\004uuid\030\001 \001(\t\"\036\n\rFindRequestId\022\r\n\005value" +
      "\030\001 \001(\005\"\036\n\rMediaDeviceId\022\r\n\005value\030\001 \001(\t\"\037" +
      "\n\017MediaReceiverId\022\014\n\004uuid\030\001 \001(\t\"\035\n\rCastSe" +
      "ssionId\022\014\n\004uuid\030\001 \001(\t\"J\n\014UrlRequestId\022\r\n" +
      "\005value\030\001 \001(\004:+\362\342\032\'com.teamdev.jxbrowser.n" +
      "et.UrlRequest.Id\"O\n\017UrlRequestJobId\022\014\n\004u" +
      "uid\030\001 \001(\t:.\362\342\032*com.teamdev.jxbrowser.net" +
      ".UrlRequestJob.Id\"\032\n\tProcessId\022\r\n\005value\030" +
      "\001 \001(\005\"G\n\rXPathResultId\022\'\n\017page_context_id" +
      "\030\001 \001(\0132\016.PageContextId\022\r\n\005value\030\002 \001(\005\"\032\n" +
      "\tDisplayId\022\r\n\005value\030\001 \001(\t\"\033\n\013WebDialogId\022" +
      "\014\n\004uuid\030\001 \001(\t\"\031\n\010MemoryId\022\r\n\005value\030\001 \001(\003" +
      "\"\032\n\nPrintJobId\022\014\n\004uuid\030\001 \001(\t\"F\n\020CaptureS" +
      "essionId\022\036\n\nbrowser_id\030\001 \001(\0132\n.BrowserId" +
      "\022\022\n\nsession_id\030\002 \001(\t\"<\n\013ExtensionId\022\036\n\np" +
      "rofile_id\030\001 \001(\0132\n.ProfileId\022\r\n\005value\030\002 \001" +
      "(\t\"W\n\021ExtensionActionId\022\"\n\014extension_id\030" +
      "\001 \001(\0132\014.ExtensionId\022\036\n\nbrowser_id\030\002 \001(\0132" +
      "\n.BrowserId\"\026\n\006TrayId\022\014\n\004uuid\030\001 \001(\tBi\n\"c" +
      "om.teamdev.jxbrowser.internal.rpcB\020Ident" +
      "ifiersProtoP\001\252\002\032DotNetBrowser.Internal.Rp" +
      "c\222\344\032\020IdentifiersProtoP\000b\006proto3"
    };
    // Parses the serialized data and links it against its one dependency, OptionsProto's
    // descriptor. Naming OptionsProto here triggers that class's initialization if it has not run
    // yet, so the dependency is built first.
    descriptor = com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.FileDescriptor[] {
          com.teamdev.jxbrowser.internal.rpc.OptionsProto.getDescriptor(),
        });
    // Message types are looked up by position in declaration order, so index 0 must be EngineId
    // and index 30 must be TrayId. If the serialized order changed, every lookup after the change
    // would bind a field to the wrong type.
    internal_static_EngineId_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Names are listed in the order the fields are declared, because the table matches names to
    // fields by position. The table is built without message classes; those are bound later, when
    // reflective access first needs them.
    internal_static_EngineId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_EngineId_descriptor,
        new String[] { "Uuid", });
    // BrowserId sits at index 1, directly after EngineId; its table has the same single Uuid name.
    internal_static_BrowserId_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_BrowserId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_BrowserId_descriptor,
        new String[] { "Uuid", });
    internal_static_FrameId_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_FrameId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_FrameId_descriptor,
        new String[] { "Uuid", });
    internal_static_ProfileId_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_ProfileId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ProfileId_descriptor,
        new String[] { "Uuid", });
    // FrameIdList at index 4 is the only type here whose single accessor name is FrameId.
    internal_static_FrameIdList_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_FrameIdList_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_FrameIdList_descriptor,
        new String[] { "FrameId", });
    // In this two-field table, position 0 of the names is PageContextId and position 1 is Value.
    // The accessor for the message's first declared field is therefore built from the
    // PageContextId name, and the second from Value.
    internal_static_JsObjectId_descriptor =
      getDescriptor().getMessageTypes().get(5);
    internal_static_JsObjectId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_JsObjectId_descriptor,
        new String[] { "PageContextId", "Value", });
    internal_static_JsSymbolId_descriptor =
      getDescriptor().getMessageTypes().get(6);
    internal_static_JsSymbolId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_JsSymbolId_descriptor,
        new String[] { "PageContextId", "Value", });
    internal_static_JsObjectProxyId_descriptor =
      getDescriptor().getMessageTypes().get(7);
    internal_static_JsObjectProxyId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_JsObjectProxyId_descriptor,
        new String[] { "PageContextId", "Value", });
    // RenderProcessId at index 8 is the first single-field type whose accessor name is Value
    // rather than Uuid.
    internal_static_RenderProcessId_descriptor =
      getDescriptor().getMessageTypes().get(8);
    internal_static_RenderProcessId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_RenderProcessId_descriptor,
        new String[] { "Value", });
    internal_static_ConnectionId_descriptor =
      getDescriptor().getMessageTypes().get(9);
    internal_static_ConnectionId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ConnectionId_descriptor,
        new String[] { "Uuid", });
    internal_static_PageContextId_descriptor =
      getDescriptor().getMessageTypes().get(10);
    internal_static_PageContextId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_PageContextId_descriptor,
        new String[] { "Uuid", });
    // NodeId at index 11 reuses the PageContextId-then-Value pair already seen at indices 5 to 7.
    internal_static_NodeId_descriptor =
      getDescriptor().getMessageTypes().get(11);
    internal_static_NodeId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_NodeId_descriptor,
        new String[] { "PageContextId", "Value", });
    internal_static_EventId_descriptor =
      getDescriptor().getMessageTypes().get(12);
    internal_static_EventId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_EventId_descriptor,
        new String[] { "PageContextId", "Value", });
    internal_static_EventListenerId_descriptor =
      getDescriptor().getMessageTypes().get(13);
    internal_static_EventListenerId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_EventListenerId_descriptor,
        new String[] { "PageContextId", "Value", });
    internal_static_DownloadId_descriptor =
      getDescriptor().getMessageTypes().get(14);
    internal_static_DownloadId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_DownloadId_descriptor,
        new String[] { "Uuid", });
    internal_static_FindRequestId_descriptor =
      getDescriptor().getMessageTypes().get(15);
    internal_static_FindRequestId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_FindRequestId_descriptor,
        new String[] { "Value", });
    // MediaDeviceId at index 16 has a single field, but its accessor name is Value, not Uuid.
    // Reflective access to it must use the Value spelling.
    internal_static_MediaDeviceId_descriptor =
      getDescriptor().getMessageTypes().get(16);
    internal_static_MediaDeviceId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_MediaDeviceId_descriptor,
        new String[] { "Value", });
    internal_static_MediaReceiverId_descriptor =
      getDescriptor().getMessageTypes().get(17);
    internal_static_MediaReceiverId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_MediaReceiverId_descriptor,
        new String[] { "Uuid", });
    internal_static_CastSessionId_descriptor =
      getDescriptor().getMessageTypes().get(18);
    internal_static_CastSessionId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_CastSessionId_descriptor,
        new String[] { "Uuid", });
    // UrlRequestId at index 19 has a Value field, while UrlRequestJobId at index 20 has a Uuid
    // field, so the two do not share a shape despite their similar names.
    internal_static_UrlRequestId_descriptor =
      getDescriptor().getMessageTypes().get(19);
    internal_static_UrlRequestId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_UrlRequestId_descriptor,
        new String[] { "Value", });
    internal_static_UrlRequestJobId_descriptor =
      getDescriptor().getMessageTypes().get(20);
    internal_static_UrlRequestJobId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_UrlRequestJobId_descriptor,
        new String[] { "Uuid", });
    internal_static_ProcessId_descriptor =
      getDescriptor().getMessageTypes().get(21);
    internal_static_ProcessId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ProcessId_descriptor,
        new String[] { "Value", });
    internal_static_XPathResultId_descriptor =
      getDescriptor().getMessageTypes().get(22);
    internal_static_XPathResultId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_XPathResultId_descriptor,
        new String[] { "PageContextId", "Value", });
    internal_static_DisplayId_descriptor =
      getDescriptor().getMessageTypes().get(23);
    internal_static_DisplayId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_DisplayId_descriptor,
        new String[] { "Value", });
    internal_static_WebDialogId_descriptor =
      getDescriptor().getMessageTypes().get(24);
    internal_static_WebDialogId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_WebDialogId_descriptor,
        new String[] { "Uuid", });
    internal_static_MemoryId_descriptor =
      getDescriptor().getMessageTypes().get(25);
    internal_static_MemoryId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_MemoryId_descriptor,
        new String[] { "Value", });
    internal_static_PrintJobId_descriptor =
      getDescriptor().getMessageTypes().get(26);
    internal_static_PrintJobId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_PrintJobId_descriptor,
        new String[] { "Uuid", });
    // CaptureSessionId at index 27 is the only table with a field named SessionId; its first field
    // is reached through the BrowserId name.
    internal_static_CaptureSessionId_descriptor =
      getDescriptor().getMessageTypes().get(27);
    internal_static_CaptureSessionId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_CaptureSessionId_descriptor,
        new String[] { "BrowserId", "SessionId", });
    internal_static_ExtensionId_descriptor =
      getDescriptor().getMessageTypes().get(28);
    internal_static_ExtensionId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ExtensionId_descriptor,
        new String[] { "ProfileId", "Value", });
    // ExtensionActionId at index 29 lists ExtensionId before BrowserId. Swapping the two array
    // entries would attach each accessor name to the other field.
    internal_static_ExtensionActionId_descriptor =
      getDescriptor().getMessageTypes().get(29);
    internal_static_ExtensionActionId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ExtensionActionId_descriptor,
        new String[] { "ExtensionId", "BrowserId", });
    // TrayId is the last type, at index 30. A message added to the serialized data would need its
    // own descriptor field, table field and index 31 lookup here to be reachable through these
    // statics.
    internal_static_TrayId_descriptor =
      getDescriptor().getMessageTypes().get(30);
    internal_static_TrayId_fieldAccessorTable = new
      com.teamdev.jxbrowser.deps.com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_TrayId_descriptor,
        new String[] { "Uuid", });
    // Resolves the feature settings of every element in the file now, so later reads find them
    // already resolved and the descriptor is not altered afterwards by feature lookups.
    descriptor.resolveAllFeaturesImmutable();
    // References OptionsProto again so its class, and with it the extension objects read on the
    // next lines, is initialized before they are used.
    com.teamdev.jxbrowser.internal.rpc.OptionsProto.getDescriptor();
    // A fresh registry that will hold just the two custom options taken from OptionsProto.
    com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistry registry =
        com.teamdev.jxbrowser.deps.com.google.protobuf.ExtensionRegistry.newInstance();
    // Registering these extensions lets the matching options stored in the serialized data be
    // parsed as typed values instead of remaining unknown fields.
    registry.add(com.teamdev.jxbrowser.internal.rpc.OptionsProto.csharpOuterClassname);
    registry.add(com.teamdev.jxbrowser.internal.rpc.OptionsProto.javaType);
    // Re-parses the options of every element in the descriptor using the registry, so afterwards
    // custom options such as javaType can be read through the extension API. It runs last because
    // it rewrites options on the descriptor that was just built.
    com.teamdev.jxbrowser.deps.com.google.protobuf.Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(descriptor, registry);
  }
}
