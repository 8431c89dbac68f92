/*
 * Sends GET requests through MockMvc to the three endpoints of TestApplication's
 * FailingController, each of which throws. It expects every one to come back as HTTP 500 with a
 * JSON body whose code is the string 500.
 */
package com.torrerio.api.common;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Job 9: the host's failing controller answers 500 with code "500".
 */
@SpringBootTest
@AutoConfigureMockMvc
class GlobalExceptionHandlerTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void answersExceptionsWith500() throws Exception {
        // An AppException keeps its own message in msg.
        mockMvc.perform(get("/fail/app")).andExpect(status().isInternalServerError())
                .andExpect(jsonPath("$.code").value("500")).andExpect(jsonPath("$.msg").value("业务失败"));
        // Any other exception gets the generic msg, not its own text boom.
        mockMvc.perform(get("/fail/other")).andExpect(status().isInternalServerError())
                .andExpect(jsonPath("$.code").value("500")).andExpect(jsonPath("$.msg").value("系统错误"));
        // An exception with an empty stack trace must still be handled, giving the generic msg.
        mockMvc.perform(get("/fail/bare")).andExpect(status().isInternalServerError())
                .andExpect(jsonPath("$.code").value("500")).andExpect(jsonPath("$.msg").value("系统错误"));
    }
}
