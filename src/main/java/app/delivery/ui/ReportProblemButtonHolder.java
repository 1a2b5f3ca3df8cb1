package app.delivery.ui;

public abstract class ReportProblemButtonHolder {
    public static final u0.b_2 reportProblemButton;

    static {
        ReportProblemButtonContent content = ReportProblemButtonContent.INSTANCE;
        // Built once at class load from the shared INSTANCE and reused by every caller.
        reportProblemButton = new u0.b_2(false, -1324178815, content);
    }
}
