/*
 * Runs shell commands in a child "sh" process, or "su" when root is asked for, by writing them to
 * its stdin followed by "exit". When output is wanted, stdout and then stderr are read to the end
 * before waiting for the exit code. Errors are caught and printed, and the process is always
 * destroyed; the caller gets a CommandResult that carries the stdout text.
 */
package com.ui.cleaner;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;

public class ShellUtils {

    public static CommandResult execCommand(String command, boolean isRoot) {
        // Always collects output.
        return execCommands(new String[]{command}, isRoot, true);
    }

    public static CommandResult execCommands(String[] commands, boolean isRoot, boolean needResultMsg) {
        int result = -1;
        if (commands == null || commands.length == 0) {
            // Null or empty input skips starting a process.
            return new CommandResult(result, null, null);
        }
        Process process = null;
        BufferedReader successResult = null;
        BufferedReader errorResult = null;
        StringBuilder successMsg = null;
        StringBuilder errorMsg = null;
        DataOutputStream os = null;
        try {
            process = Runtime.getRuntime().exec( isRoot ? "su" : "sh");
            os = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                if (command != null) {
                    // getBytes uses the platform default charset; the newline ends each command,
                    // and null entries are skipped.
                    os.write(command.getBytes());
                    os.writeBytes("\n");
                    os.flush();
                }
            }
            // "exit" ends the shell, so its streams reach end-of-file and waitFor can return.
            os.writeBytes("exit\n");
            os.flush();
            // Output is read before waiting, so a shell that writes more than the pipe holds can
            // still exit.
            if (needResultMsg) {
                successMsg = new StringBuilder();
                errorMsg = new StringBuilder();
                successResult = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
                errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream(), "UTF-8"));
                // stdout is drained fully before stderr is read.
                while (true) {
                    String line = successResult.readLine();
                    if (line == null) {
                        break;
                    }
                    successMsg.append(line).append('\n');
                }
                while (true) {
                    String s = errorResult.readLine();
                    if (s == null) {
                        break;
                    }
                    errorMsg.append(s).append('\n');
                }
            }
            // The exit code stays -1 if anything above threw.
            result = process.waitFor();
        } catch ( Exception e) {
            e.printStackTrace();
        } finally {
            StreamUtils.closeAll(os, successResult, errorResult);
            if (process != null) {
                process.destroy();
            }
        }
        // Without needResultMsg, both text fields are null.
        return new CommandResult(result, successMsg == null ? null : successMsg.toString(), errorMsg != null ? errorMsg.toString() : null);
    }

	/**
	 * Holds only the stdout text; the exit code and error text passed in are not stored.
	 */
	public static class CommandResult{
		public String output;
		
		public CommandResult(int result, String output, String error){
			this.output=output;
		}
		
	}
}
