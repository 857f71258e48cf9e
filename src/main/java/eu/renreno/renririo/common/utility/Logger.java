/*
 * In debug builds, formats the caller's file, line and method name together with the message; in
 * release builds the method does nothing.
 */
package eu.renreno.renririo.common.utility;

import androidx.annotation.Nullable;

import eu.renreno.renririo.common.BuildConfig;

public class Logger
{
    private Logger()
    {
        // Throwing even from the private constructor keeps reflection from producing an instance.
        throw new IllegalStateException("Non-instantiable class.");
    }




    public static void log(@Nullable final String message)
    {
        if (BuildConfig.DEBUG)
        {
            // Index 3 is taken as the frame that called log, past the frames of the stack-trace
            // call itself and of log.
            final StackTraceElement trace      = Thread.currentThread().getStackTrace()[3];
            final StringBuilder     stackTrace = new StringBuilder();

            if (trace != null)
            {
                stackTrace.append("(").append(trace.getFileName()).append(":").append(trace.getLineNumber()).append(")->[").append(trace.getMethodName()).append("]");
            }

            if (!TextUtil.isEmpty(message))
            {
                stackTrace.append(": ").append(message);
            }
        }
    }
}
