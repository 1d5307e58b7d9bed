package de.fenbetia;

import de.fenbetia.desktopclient.BeanFactory;
import de.fenbetia.desktopclient.BeanFactory$DI;
import de.fenbetia.desktopclient.access.EntityPermissionSetEffects;
import de.fenbetia.desktopclient.access.EntityPermissionSetEffects$DI;
import de.fenbetia.desktopclient.access.EntityPermissionState;
import de.fenbetia.desktopclient.access.EntityPermissionState$DI;
import de.fenbetia.desktopclient.access.EntityPermissionStateReducer;
import de.fenbetia.desktopclient.access.EntityPermissionStateReducer$DI;
import de.fenbetia.desktopclient.cable.CableState;
import de.fenbetia.desktopclient.cable.CableState$DI;
import de.fenbetia.desktopclient.cable.effects.CableEffects;
import de.fenbetia.desktopclient.cable.effects.CableEffects$DI;
import de.fenbetia.desktopclient.cable.effects.RxConnectionApprovalHandler;
import de.fenbetia.desktopclient.cable.effects.RxConnectionApprovalHandler$DI;
import de.fenbetia.desktopclient.cable.reducers.CableConnectionReducer;
import de.fenbetia.desktopclient.cable.reducers.CableConnectionReducer$DI;
import de.fenbetia.desktopclient.configuration.ClientConfigurationEntityPermissionPolicy;
import de.fenbetia.desktopclient.configuration.ClientConfigurationEntityPermissionPolicy$DI;
import de.fenbetia.desktopclient.configuration.ClientConfigurationRepository;
import de.fenbetia.desktopclient.configuration.ClientConfigurationRepository$DI;
import de.fenbetia.desktopclient.configuration.ClientConfigurationState;
import de.fenbetia.desktopclient.configuration.ClientConfigurationState$DI;
import de.fenbetia.desktopclient.configuration.ClientConfigurationValidator;
import de.fenbetia.desktopclient.configuration.ClientConfigurationValidator$DI;
import de.fenbetia.desktopclient.configuration.effects.ClientConfigurationDepositBoxObserverEffects;
import de.fenbetia.desktopclient.configuration.effects.ClientConfigurationDepositBoxObserverEffects$DI;
import de.fenbetia.desktopclient.configuration.effects.ClientConfigurationEffects;
import de.fenbetia.desktopclient.configuration.effects.ClientConfigurationEffects$DI;
import de.fenbetia.desktopclient.configuration.effects.ClientConfigurationFormEffects;
import de.fenbetia.desktopclient.configuration.effects.ClientConfigurationFormEffects$DI;
import de.fenbetia.desktopclient.configuration.effects.ClientConfigurationValidationEffects;
import de.fenbetia.desktopclient.configuration.effects.ClientConfigurationValidationEffects$DI;
import de.fenbetia.desktopclient.configuration.reducers.ClientConfigurationStateReducer;
import de.fenbetia.desktopclient.configuration.reducers.ClientConfigurationStateReducer$DI;
import de.fenbetia.desktopclient.device.DeviceState;
import de.fenbetia.desktopclient.device.DeviceState$DI;
import de.fenbetia.desktopclient.device.FlowDeviceManager;
import de.fenbetia.desktopclient.device.FlowDeviceManager$DI;
import de.fenbetia.desktopclient.device.effects.DeviceEffects;
import de.fenbetia.desktopclient.device.effects.DeviceEffects$DI;
import de.fenbetia.desktopclient.device.effects.DeviceInformationEffects;
import de.fenbetia.desktopclient.device.effects.DeviceInformationEffects$DI;
import de.fenbetia.desktopclient.device.policy.IEMAbpmDevicePolicy;
import de.fenbetia.desktopclient.device.policy.IEMAbpmDevicePolicy$DI;
import de.fenbetia.desktopclient.device.reducers.DeviceActionReducer;
import de.fenbetia.desktopclient.device.reducers.DeviceActionReducer$DI;
import de.fenbetia.desktopclient.effects.BridgeEffects;
import de.fenbetia.desktopclient.effects.BridgeEffects$DI;
import de.fenbetia.desktopclient.effects.ExceptionEffects;
import de.fenbetia.desktopclient.effects.ExceptionEffects$DI;
import de.fenbetia.desktopclient.gdt.FlowGdtService;
import de.fenbetia.desktopclient.gdt.FlowGdtService$DI;
import de.fenbetia.desktopclient.gdt.GdtConfigurationValidator;
import de.fenbetia.desktopclient.gdt.GdtConfigurationValidator$DI;
import de.fenbetia.desktopclient.gdt.GdtJobStageChangePolicy;
import de.fenbetia.desktopclient.gdt.GdtJobStageChangePolicy$DI;
import de.fenbetia.desktopclient.gdt.GdtJobValidator;
import de.fenbetia.desktopclient.gdt.GdtJobValidator$DI;
import de.fenbetia.desktopclient.gdt.effects.GdtConfigurationValidationEffects;
import de.fenbetia.desktopclient.gdt.effects.GdtConfigurationValidationEffects$DI;
import de.fenbetia.desktopclient.gdt.effects.GdtExportEffects;
import de.fenbetia.desktopclient.gdt.effects.GdtExportEffects$DI;
import de.fenbetia.desktopclient.gdt.effects.GdtImportEffects;
import de.fenbetia.desktopclient.gdt.effects.GdtImportEffects$DI;
import de.fenbetia.desktopclient.job.JobEntityPermissionPolicy;
import de.fenbetia.desktopclient.job.JobEntityPermissionPolicy$DI;
import de.fenbetia.desktopclient.job.JobIssueState;
import de.fenbetia.desktopclient.job.JobIssueState$DI;
import de.fenbetia.desktopclient.job.JobRepository;
import de.fenbetia.desktopclient.job.JobRepository$DI;
import de.fenbetia.desktopclient.job.JobService;
import de.fenbetia.desktopclient.job.JobService$DI;
import de.fenbetia.desktopclient.job.JobState;
import de.fenbetia.desktopclient.job.JobState$DI;
import de.fenbetia.desktopclient.job.effects.JobCleanupEffects;
import de.fenbetia.desktopclient.job.effects.JobCleanupEffects$DI;
import de.fenbetia.desktopclient.job.effects.JobDepositBoxInitializationEffects;
import de.fenbetia.desktopclient.job.effects.JobDepositBoxInitializationEffects$DI;
import de.fenbetia.desktopclient.job.effects.JobDepositBoxObserverEffects;
import de.fenbetia.desktopclient.job.effects.JobDepositBoxObserverEffects$DI;
import de.fenbetia.desktopclient.job.effects.JobEffects;
import de.fenbetia.desktopclient.job.effects.JobEffects$DI;
import de.fenbetia.desktopclient.job.effects.JobValidationEffects;
import de.fenbetia.desktopclient.job.effects.JobValidationEffects$DI;
import de.fenbetia.desktopclient.job.reducers.JobIssueStateReducer;
import de.fenbetia.desktopclient.job.reducers.JobIssueStateReducer$DI;
import de.fenbetia.desktopclient.job.reducers.JobStateReducer;
import de.fenbetia.desktopclient.job.reducers.JobStateReducer$DI;
import de.fenbetia.desktopclient.model.device.DataReceivedEventMapper;
import de.fenbetia.desktopclient.model.device.DeviceInformationMapper;
import de.fenbetia.desktopclient.model.device.DeviceMapper;
import de.fenbetia.desktopclient.model.device.DeviceTypeMapper;
import de.fenbetia.desktopclient.model.recording.RecordingMapper;
import de.fenbetia.desktopclient.model.recording.event.RecordingEventMapper;
import de.fenbetia.desktopclient.model.recording.event.bp.BPMeasurementMapper;
import de.fenbetia.desktopclient.notification.NotificationManagerRX;
import de.fenbetia.desktopclient.notification.NotificationManagerRX$DI;
import de.fenbetia.desktopclient.recording.RecordingEffects;
import de.fenbetia.desktopclient.recording.RecordingEffects$DI;
import de.fenbetia.desktopclient.report.ReportEffects;
import de.fenbetia.desktopclient.report.ReportEffects$DI;
import de.fenbetia.desktopclient.report.ReportJobStageChangePolicy;
import de.fenbetia.desktopclient.report.ReportJobStageChangePolicy$DI;
import de.fenbetia.desktopclient.report.ReportService;
import de.fenbetia.desktopclient.report.ReportService$DI;
import de.fenbetia.desktopclient.report.jte.components.measurementtable.FlatRecordingEventMapperImpl;
import de.fenbetia.desktopclient.report.jte.components.measurementtable.FlatRecordingEventMapperImpl$DI;
import de.fenbetia.desktopclient.report.renderer.HtmlReportRenderer;
import de.fenbetia.desktopclient.report.renderer.HtmlReportRenderer$DI;
import de.fenbetia.desktopclient.report.renderer.PdfAReportRenderer;
import de.fenbetia.desktopclient.report.renderer.PdfAReportRenderer$DI;
import de.fenbetia.desktopclient.report.renderer.PdfReportRenderer;
import de.fenbetia.desktopclient.report.renderer.PdfReportRenderer$DI;
import de.fenbetia.desktopclient.service.BrowserBuilderFactory;
import de.fenbetia.desktopclient.service.BrowserBuilderFactory$DI;
import de.fenbetia.desktopclient.service.ConflictResolutionService;
import de.fenbetia.desktopclient.service.ConflictResolutionService$DI;
import de.fenbetia.desktopclient.service.StaticContentInterceptor;
import de.fenbetia.desktopclient.service.StaticContentInterceptor$DI;
import de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider;
import de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider$DI;
import de.fenbetia.desktopclient.settings.SettingsState;
import de.fenbetia.desktopclient.settings.SettingsState$DI;
import de.fenbetia.desktopclient.settings.effects.SettingsStartupEffect;
import de.fenbetia.desktopclient.settings.effects.SettingsStartupEffect$DI;
import de.fenbetia.desktopclient.settings.reducers.SettingsReducer;
import de.fenbetia.desktopclient.settings.reducers.SettingsReducer$DI;
import de.fenbetia.desktopclient.ui.ImageSupport;
import de.fenbetia.desktopclient.ui.ImageSupport$DI;
import de.fenbetia.desktopclient.ui.SystemTrayManager;
import de.fenbetia.desktopclient.ui.SystemTrayManager$DI;
import de.fenbetia.desktopclient.ui.application.ApplicationConnector;
import de.fenbetia.desktopclient.ui.application.ApplicationConnector$DI;
import de.fenbetia.desktopclient.ui.application.ApplicationController;
import de.fenbetia.desktopclient.ui.application.ApplicationController$DI;
import de.fenbetia.desktopclient.ui.application.RenderingModeProvider;
import de.fenbetia.desktopclient.ui.application.RenderingModeProvider$DI;
import de.fenbetia.desktopclient.ui.lifecycle.ShutDownManager;
import de.fenbetia.desktopclient.ui.lifecycle.ShutDownManager$DI;
import de.fenbetia.desktopclient.ui.lifecycle.StartUpManager;
import de.fenbetia.desktopclient.ui.lifecycle.StartUpManager$DI;
import de.fenbetia.desktopclient.update.Install4JFacade;
import de.fenbetia.desktopclient.update.Install4JFacade$DI;
import de.fenbetia.desktopclient.update.UpdateService;
import de.fenbetia.desktopclient.update.UpdateService$DI;
import de.fenbetia.desktopclient.update.effects.UpdateEffects;
import de.fenbetia.desktopclient.update.effects.UpdateEffects$DI;
import de.fenbetia.desktopclient.util.ApplicationState;
import de.fenbetia.desktopclient.util.ApplicationState$DI;
import de.fenbetia.desktopclient.util.DesktopUtil;
import de.fenbetia.desktopclient.util.DesktopUtil$DI;
import de.fenbetia.desktopclient.util.EntityMergeUtils;
import de.fenbetia.desktopclient.util.EntityMergeUtils$DI;
import de.fenbetia.desktopclient.util.FileSystemManager;
import de.fenbetia.desktopclient.util.FileSystemManager$DI;
import de.fenbetia.desktopclient.util.HttpClientFacade;
import de.fenbetia.desktopclient.util.NativeHttpClientFacade;
import de.fenbetia.desktopclient.util.NativeHttpClientFacade$DI;
import de.fenbetia.desktopclient.util.OSDetector;
import de.fenbetia.desktopclient.util.OSDetector$DI;
import de.fenbetia.desktopclient.util.effects.SentryEffects;
import de.fenbetia.desktopclient.util.effects.SentryEffects$DI;
import de.fenbetia.desktopclient.util.effects.UtilEffects;
import de.fenbetia.desktopclient.util.effects.UtilEffects$DI;
import de.fenbetia.rx.models.InitialState;
import de.fenbetia.rx.models.InitialState$DI;
import de.fenbetia.rx.store.Store;
import de.fenbetia.rx.store.Store$DI;

import io.avaje.inject.spi.AvajeModule;
import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.DependencyMeta;
import io.avaje.inject.spi.Generated;

@Generated(value="io.avaje.inject.generator")
public final class IemModule implements AvajeModule {
  @Override
  public void build(Builder b) {
    build_desktopclient_BeanFactory(b);
    build_configuration_ClientConfigurationEntityPermissionPolicy(b);
    build_gdt_GdtConfigurationValidator(b);
    build_gdt_GdtJobValidator(b);
    build_job_JobEntityPermissionPolicy(b);
    build_report_ReportJobStageChangePolicy_Report(b);
    build_measurementtable_FlatRecordingEventMapperImpl(b);
    build_renderer_HtmlReportRenderer_Html(b);
    build_service_ConflictResolutionService(b);
    build_service_StaticContentInterceptor(b);
    build_ui_ImageSupport(b);
    build_application_RenderingModeProvider(b);
    build_util_EntityMergeUtils(b);
    build_util_FileSystemManager(b);
    build_util_NativeHttpClientFacade_Native(b);
    build_util_OSDetector(b);
    build_models_InitialState(b);
    build_store_Store(b);
    build_access_EntityPermissionState(b);
    build_access_EntityPermissionStateReducer(b);
    build_cable_CableState_Cable(b);
    build_effects_CableEffects(b);
    build_effects_RxConnectionApprovalHandler(b);
    build_reducers_CableConnectionReducer(b);
    build_configuration_ClientConfigurationState_ClientConfiguration(b);
    build_effects_ClientConfigurationDepositBoxObserverEffects(b);
    build_reducers_ClientConfigurationStateReducer(b);
    build_device_DeviceState(b);
    build_effects_DeviceInformationEffects(b);
    build_reducers_DeviceActionReducer_Device(b);
    build_effects_ExceptionEffects(b);
    build_gdt_GdtJobStageChangePolicy_Gdt(b);
    build_effects_GdtConfigurationValidationEffects(b);
    build_job_JobIssueState(b);
    build_job_JobService(b);
    build_job_JobState(b);
    build_effects_JobCleanupEffects(b);
    build_effects_JobDepositBoxObserverEffects(b);
    build_effects_JobValidationEffects(b);
    build_reducers_JobIssueStateReducer(b);
    build_reducers_JobStateReducer(b);
    build_device_DataReceivedEventMapper(b);
    build_device_DeviceInformationMapper(b);
    build_device_DeviceMapper(b);
    build_device_DeviceTypeMapper(b);
    build_recording_RecordingMapper(b);
    build_event_RecordingEventMapper(b);
    build_bp_BPMeasurementMapper(b);
    build_notification_NotificationManagerRX(b);
    build_recording_RecordingEffects(b);
    build_settings_SettingsState_Settings(b);
    build_effects_SettingsStartupEffect(b);
    build_reducers_SettingsReducer(b);
    build_application_ApplicationConnector(b);
    build_update_Install4JFacade(b);
    build_util_ApplicationState_Application(b);
    build_util_HttpClientFacade(b);
    build_access_EntityPermissionSetEffects(b);
    build_configuration_ClientConfigurationRepository(b);
    build_effects_BridgeEffects(b);
    build_job_JobRepository(b);
    build_effects_JobDepositBoxInitializationEffects(b);
    build_effects_JobEffects(b);
    build_settings_ApplicationPropertiesProvider(b);
    build_update_UpdateService(b);
    build_effects_UpdateEffects(b);
    build_effects_SentryEffects(b);
    build_device_FlowDeviceManager(b);
    build_policy_IEMAbpmDevicePolicy(b);
    build_service_BrowserBuilderFactory(b);
    build_application_ApplicationController(b);
    build_lifecycle_ShutDownManager(b);
    build_util_DesktopUtil(b);
    build_effects_UtilEffects(b);
    build_effects_DeviceEffects(b);
    build_renderer_PdfReportRenderer_Pdf(b);
    build_ui_SystemTrayManager(b);
    build_lifecycle_StartUpManager(b);
    build_renderer_PdfAReportRenderer_PdfA(b);
    build_report_ReportService(b);
    build_configuration_ClientConfigurationValidator(b);
    build_effects_ClientConfigurationEffects(b);
    build_effects_ClientConfigurationFormEffects(b);
    build_effects_ClientConfigurationValidationEffects(b);
    build_gdt_FlowGdtService(b);
    build_effects_GdtExportEffects(b);
    build_effects_GdtImportEffects(b);
    build_report_ReportEffects(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.BeanFactory"
  )
  private void build_desktopclient_BeanFactory(Builder b) {
    BeanFactory$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.configuration.ClientConfigurationEntityPermissionPolicy",
      provides = {"de.fenbetia.desktopclient.access.AbstractEntityPermissionPolicy<de.fenbetia.desktopclient.model.configuration.ClientConfiguration>","de.fenbetia.desktopclient.access.AbstractEntityPermissionPolicy","de.fenbetia.desktopclient.access.IEntityPermissionPolicy<Entity>","de.fenbetia.desktopclient.access.IEntityPermissionPolicy","de.fenbetia.desktopclient.configuration.ClientConfigurationEntityPermissionPolicy"}
  )
  private void build_configuration_ClientConfigurationEntityPermissionPolicy(Builder b) {
    ClientConfigurationEntityPermissionPolicy$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.gdt.GdtConfigurationValidator",
      provides = {"de.fenbetia.desktopclient.gdt.GdtConfigurationValidator"}
  )
  private void build_gdt_GdtConfigurationValidator(Builder b) {
    GdtConfigurationValidator$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.gdt.GdtJobValidator",
      provides = {"de.fenbetia.desktopclient.job.IJobValidator","de.fenbetia.desktopclient.gdt.GdtJobValidator"}
  )
  private void build_gdt_GdtJobValidator(Builder b) {
    GdtJobValidator$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.job.JobEntityPermissionPolicy",
      provides = {"de.fenbetia.desktopclient.access.AbstractEntityPermissionPolicy<de.fenbetia.desktopclient.model.job.Job>","de.fenbetia.desktopclient.access.AbstractEntityPermissionPolicy","de.fenbetia.desktopclient.access.IEntityPermissionPolicy<Entity>","de.fenbetia.desktopclient.access.IEntityPermissionPolicy","de.fenbetia.desktopclient.job.JobEntityPermissionPolicy"}
  )
  private void build_job_JobEntityPermissionPolicy(Builder b) {
    JobEntityPermissionPolicy$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.report.ReportJobStageChangePolicy",
      name = "Report",
      provides = {"de.fenbetia.desktopclient.job.JobStageChangePolicy","de.fenbetia.desktopclient.report.ReportJobStageChangePolicy"}
  )
  private void build_report_ReportJobStageChangePolicy_Report(Builder b) {
    ReportJobStageChangePolicy$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.report.jte.components.measurementtable.FlatRecordingEventMapperImpl",
      provides = {"de.fenbetia.desktopclient.report.jte.components.measurementtable.FlatRecordingEventMapper","de.fenbetia.desktopclient.report.jte.components.measurementtable.FlatRecordingEventMapperImpl"}
  )
  private void build_measurementtable_FlatRecordingEventMapperImpl(Builder b) {
    FlatRecordingEventMapperImpl$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.report.renderer.HtmlReportRenderer",
      name = "Html",
      provides = {"de.fenbetia.desktopclient.report.renderer.ReportRenderer","de.fenbetia.desktopclient.report.renderer.HtmlReportRenderer"}
  )
  private void build_renderer_HtmlReportRenderer_Html(Builder b) {
    HtmlReportRenderer$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.service.ConflictResolutionService",
      provides = {"de.fenbetia.desktopclient.service.ConflictResolutionService"}
  )
  private void build_service_ConflictResolutionService(Builder b) {
    ConflictResolutionService$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.service.StaticContentInterceptor",
      provides = {"com.teamdev.jxbrowser.net.callback.InterceptUrlRequestCallback","com.teamdev.jxbrowser.callback.SyncCallback<com.teamdev.jxbrowser.net.callback.InterceptUrlRequestCallback.Params, com.teamdev.jxbrowser.net.callback.InterceptUrlRequestCallback.Response>","com.teamdev.jxbrowser.callback.SyncCallback","com.teamdev.jxbrowser.callback.Callback","de.fenbetia.desktopclient.service.StaticContentInterceptor"}
  )
  private void build_service_StaticContentInterceptor(Builder b) {
    StaticContentInterceptor$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.ui.ImageSupport",
      provides = {"de.fenbetia.desktopclient.ui.ImageSupport"}
  )
  private void build_ui_ImageSupport(Builder b) {
    ImageSupport$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.ui.application.RenderingModeProvider",
      provides = {"com.teamdev.jxbrowser.engine.RenderingMode","de.fenbetia.desktopclient.ui.application.RenderingModeProvider"}
  )
  private void build_application_RenderingModeProvider(Builder b) {
    RenderingModeProvider$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.util.EntityMergeUtils",
      provides = {"de.fenbetia.desktopclient.util.EntityMergeUtils"}
  )
  private void build_util_EntityMergeUtils(Builder b) {
    EntityMergeUtils$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.util.FileSystemManager",
      provides = {"de.fenbetia.desktopclient.util.FileSystemManager"}
  )
  private void build_util_FileSystemManager(Builder b) {
    FileSystemManager$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.util.NativeHttpClientFacade",
      name = "Native",
      provides = {"de.fenbetia.desktopclient.util.HttpClientFacade","de.fenbetia.desktopclient.util.NativeHttpClientFacade"}
  )
  private void build_util_NativeHttpClientFacade_Native(Builder b) {
    NativeHttpClientFacade$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.util.OSDetector",
      provides = {"de.fenbetia.desktopclient.util.OSDetector"}
  )
  private void build_util_OSDetector(Builder b) {
    OSDetector$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.rx.models.InitialState"
  )
  private void build_models_InitialState(Builder b) {
    InitialState$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.rx.store.Store",
      provides = {"de.fenbetia.rx.store.Store"}
  )
  private void build_store_Store(Builder b) {
    Store$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.access.EntityPermissionState",
      provides = {"de.fenbetia.rx.state.EntityState<de.fenbetia.desktopclient.model.access.EntityPermissionSet>","de.fenbetia.rx.state.EntityState","de.fenbetia.rx.state.State","de.fenbetia.desktopclient.access.EntityPermissionState"},
      dependsOn = {"de.fenbetia.rx.store.Store"}
  )
  private void build_access_EntityPermissionState(Builder b) {
    EntityPermissionState$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.access.EntityPermissionStateReducer",
      provides = {"de.fenbetia.rx.models.ActionReducer<de.fenbetia.desktopclient.access.EntityPermissionState, de.fenbetia.rx.models.IAction>","de.fenbetia.rx.models.ActionReducer","de.fenbetia.desktopclient.access.EntityPermissionStateReducer"},
      dependsOn = {"de.fenbetia.rx.store.Store","de.fenbetia.desktopclient.access.EntityPermissionState"}
  )
  private void build_access_EntityPermissionStateReducer(Builder b) {
    EntityPermissionStateReducer$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.cable.CableState",
      name = "Cable",
      provides = {"de.fenbetia.rx.state.State","de.fenbetia.desktopclient.cable.CableState"},
      dependsOn = {"de.fenbetia.rx.store.Store"}
  )
  private void build_cable_CableState_Cable(Builder b) {
    CableState$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.cable.effects.CableEffects",
      provides = {"de.fenbetia.rx.effects.EffectCreator","de.fenbetia.desktopclient.cable.effects.CableEffects"},
      dependsOn = {"de.fenbetia.rx.store.Store"}
  )
  private void build_effects_CableEffects(Builder b) {
    CableEffects$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.cable.effects.RxConnectionApprovalHandler",
      provides = {"de.fenbetia.rx.effects.EffectCreator","de.fenbetia.dc.commons.api.IConnectionApprovalHandler","de.fenbetia.desktopclient.cable.effects.RxConnectionApprovalHandler"},
      dependsOn = {"de.fenbetia.rx.store.Store","soft:de.fenbetia.desktopclient.cable.CableState"}
  )
  private void build_effects_RxConnectionApprovalHandler(Builder b) {
    RxConnectionApprovalHandler$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.cable.reducers.CableConnectionReducer",
      provides = {"de.fenbetia.rx.models.ActionReducer<de.fenbetia.desktopclient.cable.CableState, de.fenbetia.rx.models.Action>","de.fenbetia.rx.models.ActionReducer","de.fenbetia.desktopclient.cable.reducers.CableConnectionReducer"},
      dependsOn = {"de.fenbetia.rx.store.Store","de.fenbetia.desktopclient.cable.CableState"}
  )
  private void build_reducers_CableConnectionReducer(Builder b) {
    CableConnectionReducer$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.configuration.ClientConfigurationState",
      name = "ClientConfiguration",
      provides = {"de.fenbetia.rx.state.State","de.fenbetia.desktopclient.configuration.ClientConfigurationState"},
      dependsOn = {"de.fenbetia.rx.store.Store"}
  )
  private void build_configuration_ClientConfigurationState_ClientConfiguration(Builder b) {
    ClientConfigurationState$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.configuration.effects.ClientConfigurationDepositBoxObserverEffects",
      provides = {"de.fenbetia.rx.effects.EffectCreator","de.fenbetia.depositbox.DepositEventObserver<de.fenbetia.desktopclient.model.configuration.ClientConfiguration>","de.fenbetia.depositbox.DepositEventObserver","de.fenbetia.desktopclient.configuration.effects.ClientConfigurationDepositBoxObserverEffects"},
      dependsOn = {"de.fenbetia.rx.store.Store","de.fenbetia.desktopclient.service.ConflictResolutionService"}
  )
  private void build_effects_ClientConfigurationDepositBoxObserverEffects(Builder b) {
    ClientConfigurationDepositBoxObserverEffects$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.configuration.reducers.ClientConfigurationStateReducer",
      provides = {"de.fenbetia.rx.models.ActionReducer<de.fenbetia.desktopclient.configuration.ClientConfigurationState, de.fenbetia.rx.models.Action>","de.fenbetia.rx.models.ActionReducer","de.fenbetia.desktopclient.configuration.reducers.ClientConfigurationStateReducer"},
      dependsOn = {"de.fenbetia.rx.store.Store","de.fenbetia.desktopclient.configuration.ClientConfigurationState"}
  )
  private void build_reducers_ClientConfigurationStateReducer(Builder b) {
    ClientConfigurationStateReducer$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.device.DeviceState",
      provides = {"de.fenbetia.rx.state.EntityState<de.fenbetia.desktopclient.model.device.Device>","de.fenbetia.rx.state.EntityState","de.fenbetia.rx.state.State","de.fenbetia.desktopclient.device.DeviceState"},
      dependsOn = {"de.fenbetia.rx.store.Store"}
  )
  private void build_device_DeviceState(Builder b) {
    DeviceState$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.device.effects.DeviceInformationEffects",
      provides = {"de.fenbetia.rx.effects.EffectCreator","de.fenbetia.desktopclient.device.effects.DeviceInformationEffects"},
      dependsOn = {"de.fenbetia.rx.store.Store"}
  )
  private void build_effects_DeviceInformationEffects(Builder b) {
    DeviceInformationEffects$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.device.reducers.DeviceActionReducer",
      name = "Device",
      provides = {"de.fenbetia.rx.models.ActionReducer<de.fenbetia.desktopclient.device.DeviceState, de.fenbetia.rx.models.Action>","de.fenbetia.rx.models.ActionReducer","de.fenbetia.desktopclient.device.reducers.DeviceActionReducer"},
      dependsOn = {"de.fenbetia.rx.store.Store","de.fenbetia.desktopclient.device.DeviceState"}
  )
  private void build_reducers_DeviceActionReducer_Device(Builder b) {
    DeviceActionReducer$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.effects.ExceptionEffects",
      provides = {"de.fenbetia.rx.effects.EffectCreator","de.fenbetia.desktopclient.effects.ExceptionEffects"},
      dependsOn = {"de.fenbetia.rx.store.Store"}
  )
  private void build_effects_ExceptionEffects(Builder b) {
    ExceptionEffects$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.gdt.GdtJobStageChangePolicy",
      name = "Gdt",
      provides = {"de.fenbetia.desktopclient.job.JobStageChangePolicy","de.fenbetia.desktopclient.gdt.GdtJobStageChangePolicy"},
      dependsOn = {"de.fenbetia.rx.store.Store"}
  )
  private void build_gdt_GdtJobStageChangePolicy_Gdt(Builder b) {
    GdtJobStageChangePolicy$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.gdt.effects.GdtConfigurationValidationEffects",
      provides = {"de.fenbetia.rx.effects.EffectCreator","de.fenbetia.desktopclient.gdt.effects.GdtConfigurationValidationEffects"},
      dependsOn = {"de.fenbetia.rx.store.Store","de.fenbetia.desktopclient.gdt.GdtConfigurationValidator"}
  )
  private void build_effects_GdtConfigurationValidationEffects(Builder b) {
    GdtConfigurationValidationEffects$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.job.JobIssueState",
      provides = {"de.fenbetia.rx.state.EntityState<de.fenbetia.desktopclient.model.job.JobIssue>","de.fenbetia.rx.state.EntityState","de.fenbetia.rx.state.State","de.fenbetia.desktopclient.job.JobIssueState"},
      dependsOn = {"de.fenbetia.rx.store.Store"}
  )
  private void build_job_JobIssueState(Builder b) {
    JobIssueState$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.job.JobService",
      provides = {"de.fenbetia.desktopclient.job.JobService"},
      dependsOn = {"soft:de.fenbetia.desktopclient.job.JobStageChangePolicy"}
  )
  private void build_job_JobService(Builder b) {
    JobService$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.job.JobState",
      provides = {"de.fenbetia.rx.state.EntityState<de.fenbetia.desktopclient.model.job.Job>","de.fenbetia.rx.state.EntityState","de.fenbetia.rx.state.State","de.fenbetia.desktopclient.job.JobState"},
      dependsOn = {"de.fenbetia.rx.store.Store"}
  )
  private void build_job_JobState(Builder b) {
    JobState$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.job.effects.JobCleanupEffects",
      provides = {"de.fenbetia.rx.effects.EffectCreator","de.fenbetia.desktopclient.job.effects.JobCleanupEffects"},
      dependsOn = {"de.fenbetia.rx.store.Store"}
  )
  private void build_effects_JobCleanupEffects(Builder b) {
    JobCleanupEffects$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.job.effects.JobDepositBoxObserverEffects",
      provides = {"de.fenbetia.rx.effects.EffectCreator","de.fenbetia.depositbox.DepositEventObserver<de.fenbetia.desktopclient.model.job.Job>","de.fenbetia.depositbox.DepositEventObserver","de.fenbetia.desktopclient.job.effects.JobDepositBoxObserverEffects"},
      dependsOn = {"de.fenbetia.rx.store.Store","de.fenbetia.desktopclient.service.ConflictResolutionService"}
  )
  private void build_effects_JobDepositBoxObserverEffects(Builder b) {
    JobDepositBoxObserverEffects$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.job.effects.JobValidationEffects",
      provides = {"de.fenbetia.rx.effects.EffectCreator","de.fenbetia.desktopclient.job.effects.JobValidationEffects"},
      dependsOn = {"de.fenbetia.rx.store.Store","soft:de.fenbetia.desktopclient.job.IJobValidator"}
  )
  private void build_effects_JobValidationEffects(Builder b) {
    JobValidationEffects$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.job.reducers.JobIssueStateReducer",
      provides = {"de.fenbetia.rx.models.ActionReducer<de.fenbetia.desktopclient.job.JobIssueState, de.fenbetia.rx.models.Action>","de.fenbetia.rx.models.ActionReducer","de.fenbetia.desktopclient.job.reducers.JobIssueStateReducer"},
      dependsOn = {"de.fenbetia.rx.store.Store","de.fenbetia.desktopclient.job.JobIssueState"}
  )
  private void build_reducers_JobIssueStateReducer(Builder b) {
    JobIssueStateReducer$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.job.reducers.JobStateReducer",
      provides = {"de.fenbetia.rx.models.ActionReducer<de.fenbetia.desktopclient.job.JobState, de.fenbetia.rx.models.Action>","de.fenbetia.rx.models.ActionReducer","de.fenbetia.desktopclient.job.reducers.JobStateReducer"},
      dependsOn = {"de.fenbetia.rx.store.Store","de.fenbetia.desktopclient.job.JobState"}
  )
  private void build_reducers_JobStateReducer(Builder b) {
    JobStateReducer$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.model.device.DataReceivedEventMapper",
      method = "de.fenbetia.desktopclient.BeanFactory$DI.build_dataReceivedEventMapper",
      provides = {"de.fenbetia.desktopclient.model.device.DataReceivedEventMapper"},
      dependsOn = {"de.fenbetia.desktopclient.BeanFactory"}
  )
  private void build_device_DataReceivedEventMapper(Builder b) {
    BeanFactory$DI.build_dataReceivedEventMapper(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.model.device.DeviceInformationMapper",
      method = "de.fenbetia.desktopclient.BeanFactory$DI.build_deviceInformationMapper",
      provides = {"de.fenbetia.desktopclient.model.device.DeviceInformationMapper"},
      dependsOn = {"de.fenbetia.desktopclient.BeanFactory"}
  )
  private void build_device_DeviceInformationMapper(Builder b) {
    BeanFactory$DI.build_deviceInformationMapper(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.model.device.DeviceMapper",
      method = "de.fenbetia.desktopclient.BeanFactory$DI.build_deviceMapper",
      provides = {"de.fenbetia.desktopclient.model.device.DeviceMapper"},
      dependsOn = {"de.fenbetia.desktopclient.BeanFactory"}
  )
  private void build_device_DeviceMapper(Builder b) {
    BeanFactory$DI.build_deviceMapper(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.model.device.DeviceTypeMapper",
      method = "de.fenbetia.desktopclient.BeanFactory$DI.build_deviceTypeMapper",
      provides = {"de.fenbetia.desktopclient.model.device.DeviceTypeMapper"},
      dependsOn = {"de.fenbetia.desktopclient.BeanFactory"}
  )
  private void build_device_DeviceTypeMapper(Builder b) {
    BeanFactory$DI.build_deviceTypeMapper(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.model.recording.RecordingMapper",
      method = "de.fenbetia.desktopclient.BeanFactory$DI.build_recordingMapper",
      provides = {"de.fenbetia.desktopclient.model.recording.RecordingMapper"},
      dependsOn = {"de.fenbetia.desktopclient.BeanFactory"}
  )
  private void build_recording_RecordingMapper(Builder b) {
    BeanFactory$DI.build_recordingMapper(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.model.recording.event.RecordingEventMapper",
      method = "de.fenbetia.desktopclient.BeanFactory$DI.build_recordingEventMapper",
      provides = {"de.fenbetia.desktopclient.model.recording.event.RecordingEventMapper"},
      dependsOn = {"de.fenbetia.desktopclient.BeanFactory"}
  )
  private void build_event_RecordingEventMapper(Builder b) {
    BeanFactory$DI.build_recordingEventMapper(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.model.recording.event.bp.BPMeasurementMapper",
      method = "de.fenbetia.desktopclient.BeanFactory$DI.build_bpMeasurementMapper",
      provides = {"de.fenbetia.desktopclient.model.recording.event.bp.BPMeasurementMapper"},
      dependsOn = {"de.fenbetia.desktopclient.BeanFactory"}
  )
  private void build_bp_BPMeasurementMapper(Builder b) {
    BeanFactory$DI.build_bpMeasurementMapper(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.notification.NotificationManagerRX",
      provides = {"de.fenbetia.desktopclient.notification.NotificationManagerRX"},
      dependsOn = {"de.fenbetia.rx.store.Store"}
  )
  private void build_notification_NotificationManagerRX(Builder b) {
    NotificationManagerRX$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.recording.RecordingEffects",
      provides = {"de.fenbetia.rx.effects.EffectCreator","de.fenbetia.desktopclient.recording.RecordingEffects"},
      dependsOn = {"de.fenbetia.rx.store.Store","soft:de.fenbetia.desktopclient.recording.IRecordingEventProcessor"}
  )
  private void build_recording_RecordingEffects(Builder b) {
    RecordingEffects$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.settings.SettingsState",
      name = "Settings",
      provides = {"de.fenbetia.rx.state.State","de.fenbetia.desktopclient.settings.SettingsState"},
      dependsOn = {"de.fenbetia.rx.store.Store"}
  )
  private void build_settings_SettingsState_Settings(Builder b) {
    SettingsState$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.settings.effects.SettingsStartupEffect",
      provides = {"de.fenbetia.rx.effects.EffectCreator","de.fenbetia.desktopclient.settings.effects.SettingsStartupEffect"},
      dependsOn = {"de.fenbetia.rx.store.Store","de.fenbetia.desktopclient.util.OSDetector"}
  )
  private void build_effects_SettingsStartupEffect(Builder b) {
    SettingsStartupEffect$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.settings.reducers.SettingsReducer",
      provides = {"de.fenbetia.rx.models.ActionReducer<de.fenbetia.desktopclient.settings.SettingsState, de.fenbetia.rx.models.Action>","de.fenbetia.rx.models.ActionReducer","de.fenbetia.desktopclient.settings.reducers.SettingsReducer"},
      dependsOn = {"de.fenbetia.rx.store.Store","de.fenbetia.desktopclient.settings.SettingsState"}
  )
  private void build_reducers_SettingsReducer(Builder b) {
    SettingsReducer$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.ui.application.ApplicationConnector",
      provides = {"com.teamdev.jxbrowser.js.JsFunctionCallback","de.fenbetia.desktopclient.ui.application.ApplicationConnector"},
      dependsOn = {"de.fenbetia.rx.store.Store"}
  )
  private void build_application_ApplicationConnector(Builder b) {
    ApplicationConnector$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.update.Install4JFacade",
      provides = {"de.fenbetia.desktopclient.update.Install4JFacade"},
      dependsOn = {"de.fenbetia.rx.store.Store"}
  )
  private void build_update_Install4JFacade(Builder b) {
    Install4JFacade$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.util.ApplicationState",
      name = "Application",
      provides = {"de.fenbetia.rx.state.State","de.fenbetia.desktopclient.util.ApplicationState"},
      dependsOn = {"de.fenbetia.rx.store.Store"}
  )
  private void build_util_ApplicationState_Application(Builder b) {
    ApplicationState$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.util.HttpClientFacade",
      method = "de.fenbetia.desktopclient.BeanFactory$DI.build_httpClient",
      provides = {"de.fenbetia.desktopclient.util.HttpClientFacade"},
      dependsOn = {"de.fenbetia.desktopclient.BeanFactory"}
  )
  private void build_util_HttpClientFacade(Builder b) {
    BeanFactory$DI.build_httpClient(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.access.EntityPermissionSetEffects",
      provides = {"de.fenbetia.rx.effects.EffectCreator","de.fenbetia.desktopclient.access.EntityPermissionSetEffects"},
      dependsOn = {"de.fenbetia.rx.store.Store","soft:de.fenbetia.desktopclient.access.IEntityPermissionPolicy","soft:de.fenbetia.desktopclient.access.EntityPermissionState"}
  )
  private void build_access_EntityPermissionSetEffects(Builder b) {
    EntityPermissionSetEffects$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.configuration.ClientConfigurationRepository",
      provides = {"de.fenbetia.depositbox.AbstractDepositBoxRepository<de.fenbetia.desktopclient.model.configuration.ClientConfiguration>","de.fenbetia.depositbox.AbstractDepositBoxRepository","de.fenbetia.depositbox.CrudRepository<DataType, java.lang.String>","de.fenbetia.depositbox.CrudRepository","de.fenbetia.desktopclient.configuration.ClientConfigurationRepository"},
      dependsOn = {"de.fenbetia.desktopclient.service.ConflictResolutionService","de.fenbetia.desktopclient.configuration.effects.ClientConfigurationDepositBoxObserverEffects"}
  )
  private void build_configuration_ClientConfigurationRepository(Builder b) {
    ClientConfigurationRepository$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.effects.BridgeEffects",
      provides = {"de.fenbetia.rx.effects.EffectCreator","de.fenbetia.desktopclient.effects.BridgeEffects"},
      dependsOn = {"de.fenbetia.rx.store.Store","de.fenbetia.desktopclient.ui.application.ApplicationConnector"}
  )
  private void build_effects_BridgeEffects(Builder b) {
    BridgeEffects$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.job.JobRepository",
      provides = {"de.fenbetia.depositbox.AbstractDepositBoxRepository<de.fenbetia.desktopclient.model.job.Job>","de.fenbetia.depositbox.AbstractDepositBoxRepository","de.fenbetia.desktopclient.validation.PersistencePathValidator","de.fenbetia.depositbox.CrudRepository<DataType, java.lang.String>","de.fenbetia.depositbox.CrudRepository","de.fenbetia.desktopclient.job.JobRepository"},
      dependsOn = {"de.fenbetia.desktopclient.job.effects.JobDepositBoxObserverEffects","de.fenbetia.desktopclient.service.ConflictResolutionService"}
  )
  private void build_job_JobRepository(Builder b) {
    JobRepository$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.job.effects.JobDepositBoxInitializationEffects",
      provides = {"de.fenbetia.rx.effects.EffectCreator","de.fenbetia.desktopclient.job.effects.JobDepositBoxInitializationEffects"},
      dependsOn = {"de.fenbetia.rx.store.Store","de.fenbetia.desktopclient.job.JobRepository"}
  )
  private void build_effects_JobDepositBoxInitializationEffects(Builder b) {
    JobDepositBoxInitializationEffects$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.job.effects.JobEffects",
      provides = {"de.fenbetia.rx.effects.EffectCreator","de.fenbetia.desktopclient.job.effects.JobEffects"},
      dependsOn = {"de.fenbetia.rx.store.Store","de.fenbetia.desktopclient.job.JobRepository","de.fenbetia.desktopclient.util.EntityMergeUtils","de.fenbetia.desktopclient.job.JobService","soft:de.fenbetia.desktopclient.configuration.ClientConfigurationState","soft:de.fenbetia.desktopclient.job.JobState"}
  )
  private void build_effects_JobEffects(Builder b) {
    JobEffects$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider",
      provides = {"de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider"},
      dependsOn = {"de.fenbetia.rx.store.Store","soft:de.fenbetia.desktopclient.effects.BridgeEffects"}
  )
  private void build_settings_ApplicationPropertiesProvider(Builder b) {
    ApplicationPropertiesProvider$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.update.UpdateService",
      provides = {"de.fenbetia.desktopclient.update.UpdateService"},
      dependsOn = {"de.fenbetia.desktopclient.update.Install4JFacade","de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider","de.fenbetia.desktopclient.util.HttpClientFacade","de.fenbetia.desktopclient.util.FileSystemManager","de.fenbetia.rx.store.Store"}
  )
  private void build_update_UpdateService(Builder b) {
    UpdateService$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.update.effects.UpdateEffects",
      provides = {"de.fenbetia.rx.effects.EffectCreator","de.fenbetia.desktopclient.update.effects.UpdateEffects"},
      dependsOn = {"de.fenbetia.rx.store.Store","de.fenbetia.desktopclient.update.UpdateService"}
  )
  private void build_effects_UpdateEffects(Builder b) {
    UpdateEffects$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.util.effects.SentryEffects",
      provides = {"de.fenbetia.rx.effects.EffectCreator","de.fenbetia.desktopclient.util.effects.SentryEffects"},
      dependsOn = {"de.fenbetia.rx.store.Store","de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider"}
  )
  private void build_effects_SentryEffects(Builder b) {
    SentryEffects$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.device.FlowDeviceManager",
      provides = {"de.fenbetia.dc.commons.api.DeviceCommunicationManager","de.fenbetia.dc.commons.api.IDeviceAndCableListener","de.fenbetia.dc.commons.api.AbstractDeviceConnection.DataReceivedListener","de.fenbetia.dc.commons.api.IDeviceAdapterRepository","de.fenbetia.desktopclient.device.FlowDeviceManager"},
      dependsOn = {"de.fenbetia.rx.store.Store","de.fenbetia.desktopclient.cable.effects.RxConnectionApprovalHandler","de.fenbetia.desktopclient.model.recording.event.RecordingEventMapper","de.fenbetia.desktopclient.model.device.DeviceMapper","de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider"}
  )
  private void build_device_FlowDeviceManager(Builder b) {
    FlowDeviceManager$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.device.policy.IEMAbpmDevicePolicy",
      provides = {"de.fenbetia.desktopclient.device.policy.AbstractDevicePolicy<de.fenbetia.dc.bp.IEMBPV1Adapter, de.fenbetia.desktopclient.model.job.exam.AbpmExamSettings>","de.fenbetia.desktopclient.device.policy.AbstractDevicePolicy","de.fenbetia.desktopclient.device.policy.IDevicePolicy<T, E>","de.fenbetia.desktopclient.device.policy.IDevicePolicy","de.fenbetia.desktopclient.device.policy.IEMAbpmDevicePolicy"},
      dependsOn = {"de.fenbetia.desktopclient.device.FlowDeviceManager"}
  )
  private void build_policy_IEMAbpmDevicePolicy(Builder b) {
    IEMAbpmDevicePolicy$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.service.BrowserBuilderFactory",
      provides = {"de.fenbetia.desktopclient.service.BrowserBuilderFactory"},
      dependsOn = {"jakarta.inject.Provider<com.teamdev.jxbrowser.engine.RenderingMode>","de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider"}
  )
  private void build_service_BrowserBuilderFactory(Builder b) {
    BrowserBuilderFactory$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.ui.application.ApplicationController",
      provides = {"de.fenbetia.desktopclient.ui.application.ApplicationController"},
      dependsOn = {"de.fenbetia.desktopclient.ui.application.ApplicationConnector","de.fenbetia.desktopclient.service.StaticContentInterceptor","de.fenbetia.desktopclient.service.BrowserBuilderFactory","de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider","de.fenbetia.rx.store.Store"}
  )
  private void build_application_ApplicationController(Builder b) {
    ApplicationController$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.ui.lifecycle.ShutDownManager",
      provides = {"de.fenbetia.desktopclient.ui.lifecycle.ShutDownManager"},
      dependsOn = {"de.fenbetia.desktopclient.job.JobRepository","de.fenbetia.desktopclient.configuration.ClientConfigurationRepository","de.fenbetia.desktopclient.ui.application.ApplicationController"}
  )
  private void build_lifecycle_ShutDownManager(Builder b) {
    ShutDownManager$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.util.DesktopUtil",
      provides = {"de.fenbetia.desktopclient.util.DesktopUtil"},
      dependsOn = {"de.fenbetia.desktopclient.ui.application.ApplicationController"}
  )
  private void build_util_DesktopUtil(Builder b) {
    DesktopUtil$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.util.effects.UtilEffects",
      provides = {"de.fenbetia.rx.effects.EffectCreator","de.fenbetia.desktopclient.util.effects.UtilEffects"},
      dependsOn = {"de.fenbetia.rx.store.Store","de.fenbetia.desktopclient.util.DesktopUtil"}
  )
  private void build_effects_UtilEffects(Builder b) {
    UtilEffects$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.device.effects.DeviceEffects",
      provides = {"de.fenbetia.rx.effects.EffectCreator","de.fenbetia.desktopclient.device.effects.DeviceEffects"},
      dependsOn = {"de.fenbetia.rx.store.Store","de.fenbetia.desktopclient.device.FlowDeviceManager","de.fenbetia.desktopclient.ui.application.ApplicationController","de.fenbetia.desktopclient.job.JobService","soft:de.fenbetia.desktopclient.job.JobState"}
  )
  private void build_effects_DeviceEffects(Builder b) {
    DeviceEffects$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.report.renderer.PdfReportRenderer",
      name = "Pdf",
      provides = {"de.fenbetia.desktopclient.report.renderer.ReportRenderer","de.fenbetia.desktopclient.report.renderer.PdfReportRenderer"},
      dependsOn = {"de.fenbetia.desktopclient.service.StaticContentInterceptor","de.fenbetia.desktopclient.service.BrowserBuilderFactory"}
  )
  private void build_renderer_PdfReportRenderer_Pdf(Builder b) {
    PdfReportRenderer$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.ui.SystemTrayManager",
      provides = {"de.fenbetia.desktopclient.ui.SystemTrayManager"},
      dependsOn = {"de.fenbetia.desktopclient.ui.lifecycle.ShutDownManager","de.fenbetia.desktopclient.ui.ImageSupport","de.fenbetia.desktopclient.util.OSDetector","de.fenbetia.desktopclient.ui.application.ApplicationController"}
  )
  private void build_ui_SystemTrayManager(Builder b) {
    SystemTrayManager$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.ui.lifecycle.StartUpManager",
      provides = {"de.fenbetia.desktopclient.ui.lifecycle.StartUpManager"},
      dependsOn = {"de.fenbetia.desktopclient.ui.SystemTrayManager","de.fenbetia.desktopclient.update.UpdateService","de.fenbetia.desktopclient.ui.application.ApplicationController","de.fenbetia.desktopclient.ui.lifecycle.ShutDownManager","de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider"}
  )
  private void build_lifecycle_StartUpManager(Builder b) {
    StartUpManager$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.report.renderer.PdfAReportRenderer",
      name = "PdfA",
      provides = {"de.fenbetia.desktopclient.report.renderer.ReportRenderer","de.fenbetia.desktopclient.report.renderer.PdfAReportRenderer"},
      dependsOn = {"de.fenbetia.desktopclient.report.renderer.PdfReportRenderer"}
  )
  private void build_renderer_PdfAReportRenderer_PdfA(Builder b) {
    PdfAReportRenderer$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.report.ReportService",
      provides = {"de.fenbetia.desktopclient.validation.PersistencePathValidator","de.fenbetia.desktopclient.report.ReportService"},
      dependsOn = {"soft:de.fenbetia.desktopclient.report.renderer.ReportRenderer","de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider"}
  )
  private void build_report_ReportService(Builder b) {
    ReportService$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.configuration.ClientConfigurationValidator",
      provides = {"de.fenbetia.desktopclient.configuration.ClientConfigurationValidator"},
      dependsOn = {"soft:de.fenbetia.desktopclient.validation.PersistencePathValidator"}
  )
  private void build_configuration_ClientConfigurationValidator(Builder b) {
    ClientConfigurationValidator$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.configuration.effects.ClientConfigurationEffects",
      provides = {"de.fenbetia.rx.effects.EffectCreator","de.fenbetia.desktopclient.configuration.effects.ClientConfigurationEffects"},
      dependsOn = {"de.fenbetia.rx.store.Store","de.fenbetia.desktopclient.configuration.ClientConfigurationValidator","de.fenbetia.desktopclient.configuration.ClientConfigurationRepository","de.fenbetia.desktopclient.util.EntityMergeUtils","de.fenbetia.desktopclient.ui.SystemTrayManager"}
  )
  private void build_effects_ClientConfigurationEffects(Builder b) {
    ClientConfigurationEffects$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.configuration.effects.ClientConfigurationFormEffects",
      provides = {"de.fenbetia.rx.effects.EffectCreator","de.fenbetia.desktopclient.configuration.effects.ClientConfigurationFormEffects"},
      dependsOn = {"de.fenbetia.rx.store.Store","de.fenbetia.desktopclient.configuration.ClientConfigurationValidator"}
  )
  private void build_effects_ClientConfigurationFormEffects(Builder b) {
    ClientConfigurationFormEffects$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.configuration.effects.ClientConfigurationValidationEffects",
      provides = {"de.fenbetia.rx.effects.EffectCreator","de.fenbetia.desktopclient.configuration.effects.ClientConfigurationValidationEffects"},
      dependsOn = {"de.fenbetia.rx.store.Store","de.fenbetia.desktopclient.configuration.ClientConfigurationValidator"}
  )
  private void build_effects_ClientConfigurationValidationEffects(Builder b) {
    ClientConfigurationValidationEffects$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.gdt.FlowGdtService",
      provides = {"de.fenbetia.desktopclient.gdt.FlowGdtService"},
      dependsOn = {"de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider","de.fenbetia.desktopclient.report.ReportService"}
  )
  private void build_gdt_FlowGdtService(Builder b) {
    FlowGdtService$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.gdt.effects.GdtExportEffects",
      provides = {"de.fenbetia.rx.effects.EffectCreator","de.fenbetia.desktopclient.gdt.effects.GdtExportEffects"},
      dependsOn = {"de.fenbetia.rx.store.Store","de.fenbetia.desktopclient.gdt.FlowGdtService","de.fenbetia.desktopclient.job.JobService"}
  )
  private void build_effects_GdtExportEffects(Builder b) {
    GdtExportEffects$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.gdt.effects.GdtImportEffects",
      provides = {"de.fenbetia.rx.effects.EffectCreator","de.fenbetia.desktopclient.gdt.FlowGdtService.GdtImportFileHandler","de.fenbetia.desktopclient.gdt.effects.GdtImportEffects"},
      dependsOn = {"de.fenbetia.rx.store.Store","de.fenbetia.desktopclient.gdt.FlowGdtService"}
  )
  private void build_effects_GdtImportEffects(Builder b) {
    GdtImportEffects$DI.build(b);
  }
  @DependencyMeta(
      type = "de.fenbetia.desktopclient.report.ReportEffects",
      provides = {"de.fenbetia.rx.effects.EffectCreator","de.fenbetia.desktopclient.report.ReportEffects"},
      dependsOn = {"de.fenbetia.rx.store.Store","de.fenbetia.desktopclient.report.ReportService","de.fenbetia.desktopclient.service.StaticContentInterceptor"}
  )
  private void build_report_ReportEffects(Builder b) {
    ReportEffects$DI.build(b);
  }
  @Override
  public Class<?>[] classes() {
    return new Class<?>[] {BeanFactory.class, EntityPermissionSetEffects.class, EntityPermissionState.class, EntityPermissionStateReducer.class, CableState.class, CableEffects.class, RxConnectionApprovalHandler.class, CableConnectionReducer.class, ClientConfigurationEntityPermissionPolicy.class, ClientConfigurationRepository.class, ClientConfigurationState.class, ClientConfigurationValidator.class, ClientConfigurationDepositBoxObserverEffects.class, ClientConfigurationEffects.class, ClientConfigurationFormEffects.class, ClientConfigurationValidationEffects.class, ClientConfigurationStateReducer.class, DeviceState.class, FlowDeviceManager.class, DeviceEffects.class, DeviceInformationEffects.class, IEMAbpmDevicePolicy.class, DeviceActionReducer.class, BridgeEffects.class, ExceptionEffects.class, FlowGdtService.class, GdtConfigurationValidator.class, GdtJobStageChangePolicy.class, GdtJobValidator.class, GdtConfigurationValidationEffects.class, GdtExportEffects.class, GdtImportEffects.class, JobEntityPermissionPolicy.class, JobIssueState.class, JobRepository.class, JobService.class, JobState.class, JobCleanupEffects.class, JobDepositBoxInitializationEffects.class, JobDepositBoxObserverEffects.class, JobEffects.class, JobValidationEffects.class, JobIssueStateReducer.class, JobStateReducer.class, DataReceivedEventMapper.class, DeviceInformationMapper.class, DeviceMapper.class, DeviceTypeMapper.class, RecordingMapper.class, RecordingEventMapper.class, BPMeasurementMapper.class, NotificationManagerRX.class, RecordingEffects.class, ReportEffects.class, ReportJobStageChangePolicy.class, ReportService.class, FlatRecordingEventMapperImpl.class, HtmlReportRenderer.class, PdfAReportRenderer.class, PdfReportRenderer.class, BrowserBuilderFactory.class, ConflictResolutionService.class, StaticContentInterceptor.class, ApplicationPropertiesProvider.class, SettingsState.class, SettingsStartupEffect.class, SettingsReducer.class, ImageSupport.class, SystemTrayManager.class, ApplicationConnector.class, ApplicationController.class, RenderingModeProvider.class, ShutDownManager.class, StartUpManager.class, Install4JFacade.class, UpdateService.class, UpdateEffects.class, ApplicationState.class, DesktopUtil.class, EntityMergeUtils.class, FileSystemManager.class, HttpClientFacade.class, NativeHttpClientFacade.class, OSDetector.class, SentryEffects.class, UtilEffects.class, InitialState.class, Store.class};
  }
}
