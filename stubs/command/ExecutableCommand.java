// Stand-in for an SDK command interface (renamed to command.ExecutableCommand, not served): runs and answers a value.
package command;

public interface ExecutableCommand {
    Object execute2();
}
