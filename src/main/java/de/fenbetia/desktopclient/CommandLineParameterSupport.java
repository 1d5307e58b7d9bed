/*
 * Parses the program arguments at startup and decides whether the application goes on to the GUI
 * or shuts down. handle applies any -D properties first, then help, then the cleanup options, and
 * only then the log level, so a help or cleanup run never changes logging. Cleanup uses the
 * configuration repository to delete application data. With --remove-data it also uses the job
 * repository to delete job data under the configured data path. Parse and logging-config errors
 * print the usage and yield false, while cleanup failures surface as
 * CommandLineCleanupFailedException.
 */
package de.fenbetia.desktopclient;

import de.fenbetia.desktopclient.configuration.ClientConfigurationRepository;
import de.fenbetia.desktopclient.job.JobRepository;
import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.desktopclient.ui.lifecycle.StartUpManager;
import de.fenbetia.desktopclient.util.LogConfigurer;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Optional;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.event.Level;

public class CommandLineParameterSupport {

    /**
     * The number of parts a -D value must split into on "=". "a=b" gives 2 and passes, "a=b=c"
     * gives 3, and "a=" gives 1 because String.split drops trailing empty parts.
     */
    public static final int PROPERTY_PAIR_ITEM_COUNT = 2;
    public static final String PROPERTY_FORMAT_MUST_BE_NAME_VALUE = "property format must be NAME=VALUE";
    /**
     * Program name shown in the usage line of the printed help.
     */
    public static final String FLOW = "Flow";
    private static final Logger LOGGER = LoggerFactory.getLogger(CommandLineParameterSupport.class);
    private final ClientConfigurationRepository clientConfigurationRepository;
    private final LogConfigurer logConfigurer;
    private final JobRepository jobRepository;

    public CommandLineParameterSupport(ClientConfigurationRepository clientConfigurationRepository,
                                       LogConfigurer logConfigurer,
                                       JobRepository jobRepository) {

        this.clientConfigurationRepository = clientConfigurationRepository;
        this.logConfigurer = logConfigurer;
        this.jobRepository = jobRepository;
    }

    /**
    * Handles application init parameter. CommandLineParser allows only for specific set of parameters if unsupported
    * parameter is present it is printed to the console.
    * @param args the command line arguments
    * @return true - app should continue with startup, false - app should shutdown
    */
   public boolean handle(String[] args) throws CommandLineCleanupFailedException {
       for (String arg : args) {
           LOGGER.info("Command Line Argument: {}", arg);
       }
       Options options = new Options();
       Option help = Option.builder().longOpt("help").desc("Prints possible options").build();
       Option cleanup = Option.builder().longOpt("cleanup").desc("Cleanup of application data").build();
       Option removeData = Option.builder().longOpt("remove-data").desc("Cleanup of job data").build();
       // May be repeated; every occurrence is collected and returned by getOptionValues.
       Option property = Option.builder()
               .option("D")
               .longOpt("property")
               .hasArg()
               .argName("NAME=VALUE")
               .desc("Sets Java system property NAME to value VALUE")
               .build();

       // The value is read back as a plain string with getOptionValue and handed to
       // LogConfigurer.reconfigure for the ROOT logger.
       Option loglevel = Option.builder()
               .longOpt("loglevel")
               .hasArg()
               .type(Level.class)
               .argName("Loglevel")
               .desc("Sets the log level to one of OFF, FATAL, ERROR, WARN, INFO, DEBUG, TRACE, ALL")
               .build();

       options.addOption(help);
       options.addOption(cleanup);
       options.addOption(removeData);
       options.addOption(property);
       options.addOption(loglevel);
       try {
           CommandLineParser parser = new DefaultParser();
           // DefaultParser throws ParseException for unknown options or a missing option argument,
           // which the catch below turns into printed usage and a false result.
           CommandLine cmd = parser.parse(options, args);

           // -DNAME=VALUE sets the given Java system properties
           if (cmd.hasOption(property)) {
               // All values are checked before any is applied, so one malformed entry leaves the
               // system properties untouched. For example, -Dx=1 -Dy rejects the whole set because
               // "y" splits into one part.
               boolean anyMalformedProperty = Arrays.stream(cmd.getOptionValues(property))
                       .map(value -> value.split("="))
                       .anyMatch(value -> value.length != PROPERTY_PAIR_ITEM_COUNT);

               if (anyMalformedProperty) {
                   LOGGER.error("Command line args check failed. Malformed properties present. ");
                   throw new StartUpManager.FatalApplicationException(PROPERTY_FORMAT_MUST_BE_NAME_VALUE);
               }
               Arrays.stream(cmd.getOptionValues(property))
                       .map(value -> value.split("="))
                       .forEach(prop -> {
                           // Properties are set before the help and cleanup branches, so they take
                           // effect even when handle returns false.
                           System.setProperty(prop[0], prop[1]);
                       });
           }


           if (cmd.hasOption(help)) {
               HelpFormatter formatter = new HelpFormatter();
               formatter.printHelp(FLOW, options, true);
               return false;
           } 

           // Cleanup ends the run whether or not --remove-data is given. --remove-data alone does
           // nothing, because handleCleanup consults it only when --cleanup is set.
           if (handleCleanup(cmd.hasOption(cleanup), cmd.hasOption(removeData))) {
               return false;
           }

           // Reached only when neither help nor cleanup ran.
           if (cmd.hasOption(loglevel)) {
               logConfigurer.reconfigure("ROOT", cmd.getOptionValue(loglevel));
           }
           return true;
       } catch (ParseException | LogConfigurer.InvalidLoggingConfigException e) {
           LOGGER.error("Error:", e);
           HelpFormatter formatter = new HelpFormatter();
           formatter.printHelp(FLOW, options, true);
       }

       return false;
   }

    /**
     * Returns true when cleanup ran, so handle stops, and false when --cleanup is absent. The
     * job-data step runs first because it reads the data path from the stored configuration before
     * deleteAllData runs.
     */
    private boolean handleCleanup(boolean cleanup, boolean removeData) throws CommandLineCleanupFailedException {
        if (cleanup) {
            try {
                clientConfigurationRepository.initDefaultLocation();
                // A failure while removing job data is returned rather than thrown, so the
                // application data is still deleted before that failure is reported.
                Optional<Exception> exception = handleRemoveData(removeData);
                this.clientConfigurationRepository.deleteAllData();
                if (exception.isPresent()) {
                    throw new CommandLineCleanupFailedException(exception.get());
                }
                return true;
            } catch (Exception e) {
                throw new CommandLineCleanupFailedException(e);
            }
        }
        return false;
    }

    /**
     * Returns the exception raised while reading the configuration or deleting job data, or empty
     * on success. readConfig runs even when removeData is false, so a read error is still
     * reported. Nothing is deleted when removeData is false, no configuration is stored, or its
     * data path is null.
     */
    private Optional<Exception> handleRemoveData(boolean removeData) {
        try {
            Optional<ClientConfiguration> configuration = this.clientConfigurationRepository.readConfig();
            if (removeData && configuration.isPresent()){
                String dataPath = configuration.get().getDataPath();
                if(dataPath != null) {
                    // The job repository is first initialised at the repository path derived from
                    // the configured data path, so deleteAllData acts on that location.
                    this.jobRepository.init("", this.jobRepository.getRepositoryPath(Paths.get(dataPath)));
                    this.jobRepository.deleteAllData();
                }
            }
        } catch (Exception e){
            return Optional.of(e);
        }
        return Optional.empty();
    }

    /**
     * Checked wrapper for a failure during --cleanup, which lets the caller tell a failed cleanup
     * apart from a normal shutdown request.
     */
    public static class CommandLineCleanupFailedException extends Exception {

        public CommandLineCleanupFailedException(Exception e) {
            super(e);
        }
    }
}
