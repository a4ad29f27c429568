package app.buoy.client;

// Continuation handed to an Action; TaskQueue passes a TaskQueue.StepCompletion
public interface Completion {
}
