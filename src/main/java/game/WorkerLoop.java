package game;

final class WorkerLoop implements Runnable {

	private TaskRunner owner;

	WorkerLoop(TaskRunner owner) {
		this.owner = owner;		
	}
	
	@Override
	public final void run() {
		try {
			// The lock is held throughout and released only while await waits, so tasks run under
			// the owner's lock.
			owner.lock.lock();
			while (!owner.stopped.get()) {
				// A wakeup with no new task waits again, so only new work is run and signalled.
				do {
					owner.work.await();
				} while (owner.task == TaskRunner.IDLE && !owner.stopped.get());
				try {
					owner.task.run();
				}
				catch (Exception e) {					
					// A failing task is logged and the loop goes on, so waiters still get
					// done.signal().
					e.printStackTrace();
				}
				TaskRunner.completeTask(owner);
				owner.done.signal();
			}
		}
		catch (InterruptedException e) {			
		}
		finally {			
			owner.lock.unlock();						
		}
	}

}
