package lyon.mod.utils.handlers;

import java.util.Stack;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import scala.Tuple2;

/**
 * Holds tasks per side until the next START tick of that side; tasks queued for the other side
 * stay in the stack untouched.
 */
public class QueuedTaskHandler {
    /*
     * A task handler that executes any queued tasks at the START of the next tick.
     */

    // To prevent concurrent modification exceptions...
    private Stack<Tuple2<Side, Runnable>> stack1 = new Stack<>();
    private Stack<Tuple2<Side, Runnable>> stack2 = new Stack<>();

    private boolean isExecuting1 = false;
    private boolean isExecuting2 = false;

    /**
     * Null runnables are dropped. While both stacks are executing, the task is dropped silently.
     * The client and server threads share this handler, so both methods hold its lock.
     */
    public synchronized void addTaskToQueue(Side s, Runnable r) {
        if (r != null) {
            // A task queued from inside a running task goes to the second stack, so the list being
            // iterated is not grown mid-loop.
            if (!isExecuting1) stack1.add(new Tuple2<>(s, r)); else if (!isExecuting2) stack2.add(new Tuple2<>(s, r));
        }
    }

    @SubscribeEvent
    public synchronized void executeQueuedRunnables(TickEvent event) {
        if (event.phase == TickEvent.Phase.START) {
            Side side = null;
            if (event.type == TickEvent.Type.CLIENT) side = Side.CLIENT;
            else if (event.type == TickEvent.Type.SERVER) side = Side.SERVER;

            if (side != null) {
                if (!isExecuting1) {
                    isExecuting1 = true;
                    // Size is re-read each pass, so tasks added to this stack during the loop
                    // would also run this tick.
                    for (int i = 0; i < stack1.size(); i++) {
                        if (stack1.get(i)._1 == side) {
                            stack1.get(i)._2().run();
                        }
                    }
                    // Removal happens after the loop, so indices stay stable while tasks run.
                    removeAllForSide(stack1, side);
                    isExecuting1 = false;
                }

                // Stack 2 runs after stack 1 in the same tick, so tasks queued into it by stack 1
                // tasks run right away.
                if (!isExecuting2) {
                    isExecuting2 = true;
                    for (int i = 0; i < stack2.size(); i++) {
                        if (stack2.get(i)._1 == side) {
                            stack2.get(i)._2().run();
                        }
                    }
                    removeAllForSide(stack2, side);
                    isExecuting2 = false;
                }
            }
        }
    }

    /**
     * Decrementing i after a removal re-checks the element that shifted into slot i, so adjacent
     * matches are not skipped.
     */
    private void removeAllForSide(Stack<Tuple2<Side, Runnable>> stack, Side side) {
        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i)._1 == side) {
                stack.remove(i);
                i--;
            }
        }
    }
}
