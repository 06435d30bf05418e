package app.ui.assignment;

import com.belriria.classroom.R;
import com.belriria.classroom.model.type.AssignmentType;

/**
 * AssignmentIconMapper Interface
 * این واسط برای نگاشت نوع تکلیف به آیکون مربوطه استفاده می‌شود.
 */
public interface AssignmentIconMapper {

    IconMapperImpl Companion = IconMapperImpl.INSTANCE;
    IconMapperImpl INSTANCE = IconMapperImpl.INSTANCE;
    IconMapperImpl mapper = IconMapperImpl.INSTANCE;

    static int getIconRes(int assignmentType, boolean isLesson) {
        return Companion.getIconRes(assignmentType, isLesson);
    }

    /**
     * نمونه‌ی یکتای نگاشت نوع تکلیف به آیکون
     */
    public static final class IconMapperImpl {
        public static final IconMapperImpl INSTANCE;

        static {
            IconMapperImpl iconMapper = new IconMapperImpl();
            INSTANCE = iconMapper;
        }

        /**
         * دریافت منبع (resource) آیکون بر اساس نوع تکلیف
         * @param assignmentType نوع تکلیف
         * @param isLesson آیا تکلیف مربوط به درس است یا خیر
         * @return شناسه‌ی منبع آیکون
         */
        public final int getIconRes(int assignmentType, boolean isLesson) {
            // An unknown value gives null here and falls through to the diary icon.
            AssignmentType assignment = AssignmentType.Companion.getByValue(assignmentType);
            if (assignment != null) {
                // Cases follow the declaration order of AssignmentType, not its value, so
                // reordering or inserting constants changes the icons. Ordinals above 10 also get
                // the diary icon.
                switch (assignment.ordinal()) {
                    case 0:
                        // Only ordinal 0 depends on isLesson.
                        return isLesson ? R.drawable.ic_lesson : R.drawable.ic_audio;
                    case 1:
                        return R.drawable.ic_expression_learner;
                    case 2:
                        return R.drawable.ic_chatbot;
                    case 3:
                    // Ordinals 3 and 7 share one icon.
                    case 7:
                        return R.drawable.ic_expression_exercise;
                    case 4:
                    // Ordinals 4 and 5 share one icon.
                    case 5:
                        return R.drawable.ic_video;
                    case 6:
                        return R.drawable.ic_grammar;
                    case 8:
                        return R.drawable.ic_exercise;
                    case 9:
                        return R.drawable.ic_pronunciation;
                    case 10:
                        return R.drawable.ic_bundle_type;
                }
            }
            return R.drawable.ic_diary;
        }
    }

}
